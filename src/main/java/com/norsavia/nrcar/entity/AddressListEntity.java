/*
 * Holds the reply to the address list request: a status code and the addresses. It has no setters,
 * so values arrive only from the parsed response.
 */
package com.norsavia.nrcar.entity;

import java.util.List;

/**
 * 收货地址列表（app_get_user_address），删除地址（app_address_delete）返回剩下的地址
 */
public class AddressListEntity {
    private int rescode;
    /**
     * Null if the reply has no list.
     */
    private List<ListBean> list;

    public int getRescode() {
        return rescode;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /**
         * Each address is kept as strings. address and address_details are separate fields, so
         * callers join them if they need the full address.
         */
        private String id;
        private String name;
        private String tel;
        private String address;
        private String address_details;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getTel() {
            return tel;
        }

        public String getAddress() {
            return address;
        }

        public String getAddress_details() {
            return address_details;
        }
    }
}
