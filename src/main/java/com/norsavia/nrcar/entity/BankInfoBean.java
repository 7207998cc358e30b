/*
 * Matches a card number against a small table of six-digit prefixes and keeps the bank name and
 * card type of the match. With no match, the bank name keeps its default and the card type stays
 * empty.
 */
package com.norsavia.nrcar.entity;

/**
 * 按卡号前六位（发卡行识别码）查开户银行和卡种，查不到时为“银行卡”
 */
public class BankInfoBean {
    /**
     * Each row holds the prefix, the bank name and the card type.
     */
    private static final String[][] BINS = {
            {"622202", "工商银行", "借记卡"},
            {"622848", "农业银行", "借记卡"},
            {"621700", "建设银行", "借记卡"},
            {"621660", "中国银行", "借记卡"},
            {"622588", "招商银行", "借记卡"},
    };
    private String bankName = "银行卡";
    private String cardType = "";

    public BankInfoBean(String cardNo) {
        // The loop does not stop at the first match, so if prefixes ever overlapped, the last
        // matching row would win. A number starting "622848" gives 农业银行 and 借记卡. A null cardNo
        // throws.
        for (String[] bin : BINS) {
            if (cardNo.startsWith(bin[0])) {
                bankName = bin[1];
                cardType = bin[2];
            }
        }
    }

    public String getBankName() {
        return bankName;
    }

    public String getCardType() {
        return cardType;
    }
}
