/*
 * Maps the company-verification reply: a result code and message plus one data object. That object
 * holds the company's contact, bank, address and document details and its review status. Every
 * field in data is a string, so an absent key reads as null rather than empty, and a form filled
 * from it should guard each value.
 */
package com.norsavia.nrcar.entity;

/**
 * 企业认证资料（User/motorcade_message），status "0" 审核中、"1" 审核通过、"2" 审核未通过
 */
public class RenZhengCompanyBean {
    private int rescode;
    private String resmsg;
    /**
     * Null if the reply carries no data key; read rescode and check this before using any getter.
     */
    private DataBean data;

    public int getRescode() {
        return rescode;
    }

    public String getResmsg() {
        return resmsg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String user_name;
        private String linkman;
        private String phone;
        private String operation;
        private String email;
        private String bank_user;
        private String bank_name;
        /**
         * The bank fields are plain strings with no format or length checks here.
         */
        private String bank_sn;
        /**
         * Province, city and area come as three separate strings.
         */
        private String province;
        private String city;
        private String area;
        private String address;
        private String business_sun;
        private String signature;
        private String shop_img;
        /**
         * Compared as a string against the values listed above; any other value matches none of
         * them.
         */
        private String status;

        public String getUser_name() {
            return user_name;
        }

        public String getLinkman() {
            return linkman;
        }

        public String getPhone() {
            return phone;
        }

        public String getOperation() {
            return operation;
        }

        public String getEmail() {
            return email;
        }

        public String getBank_user() {
            return bank_user;
        }

        public String getBank_name() {
            return bank_name;
        }

        public String getBank_sn() {
            return bank_sn;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getArea() {
            return area;
        }

        public String getAddress() {
            return address;
        }

        public String getBusiness_sun() {
            return business_sun;
        }

        public String getSignature() {
            return signature;
        }

        public String getShop_img() {
            return shop_img;
        }

        public String getStatus() {
            return status;
        }
    }
}
