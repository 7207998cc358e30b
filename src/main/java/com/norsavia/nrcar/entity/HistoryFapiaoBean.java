/*
 * Holds the invoice requests for a fleet. Each DataBean joins four groups of fields: the order,
 * the invoice details, the fleet as sender and the customer as recipient.
 */
package com.norsavia.nrcar.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 客户申请的发票（Invoice/motorcade_invoice_log）：订单信息、抬头、寄送方式
 */
public class HistoryFapiaoBean {
    private int rescode;
    private List<DataBean> data;

    public int getRescode() {
        return rescode;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Serializable, so a whole request can be handed to a detail screen in an Intent.
     */
    public static class DataBean implements Serializable {
        private String id;
        /**
         * These first fields describe the order the invoice is for: number, time, total, route.
         */
        private String order_form;
        private String time;
        private String total_money;
        private String form_type;
        private String from_city;
        private String to_city;
        private String form_address;
        private String to_address;
        /**
         * type and status are string codes compared as text.
         */
        private String type;
        private String status;
        /**
         * The invoice details: title, tax number, company address and phone, bank account, amount
         * and remark.
         */
        private String title;
        private String tax_number;
        private String company_address_phone;
        private String company_bank_num;
        /**
         * money is the invoice amount and total_money the order total. They may differ, so use the
         * right one.
         */
        private String money;
        private String remark;
        /**
         * The fleet's name, postal method, address and contact, as the side sending the invoice.
         */
        private String motorcade_name;
        private String post;
        private String motorcade_address;
        private String motorcade_linkman;
        private String motorcade_phone;
        /**
         * linkman, phone and address belong to the customer who receives the invoice. The fleet's
         * contacts are the motorcade_ fields.
         */
        private String linkman;
        private String phone;
        private String address;

        public String getId() {
            return id;
        }

        public String getOrder_form() {
            return order_form;
        }

        public String getTime() {
            return time;
        }

        public String getTotal_money() {
            return total_money;
        }

        public String getForm_type() {
            return form_type;
        }

        public String getFrom_city() {
            return from_city;
        }

        public String getTo_city() {
            return to_city;
        }

        public String getForm_address() {
            return form_address;
        }

        public String getTo_address() {
            return to_address;
        }

        public String getType() {
            return type;
        }

        public String getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public String getTax_number() {
            return tax_number;
        }

        public String getCompany_address_phone() {
            return company_address_phone;
        }

        public String getCompany_bank_num() {
            return company_bank_num;
        }

        public String getMoney() {
            return money;
        }

        public String getRemark() {
            return remark;
        }

        public String getMotorcade_name() {
            return motorcade_name;
        }

        public String getPost() {
            return post;
        }

        public String getMotorcade_address() {
            return motorcade_address;
        }

        public String getMotorcade_linkman() {
            return motorcade_linkman;
        }

        public String getMotorcade_phone() {
            return motorcade_phone;
        }

        public String getLinkman() {
            return linkman;
        }

        public String getPhone() {
            return phone;
        }

        public String getAddress() {
            return address;
        }
    }
}
