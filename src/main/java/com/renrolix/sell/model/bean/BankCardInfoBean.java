/*
 * Wraps the bank card information reply down to one field, bank_name. Reaching it takes three
 * getter calls, and any level may be null if the reply lacks it. The class stores no card number
 * or other detail.
 */
package com.renrolix.sell.model.bean;

/**
 * Reply of yun.im.third.bankcard.information.get.
 */
public class BankCardInfoBean {

    private GetBankcardInformationResponseBean get_bankcard_information_response;

    public GetBankcardInformationResponseBean getGet_bankcard_information_response() {
        return get_bankcard_information_response;
    }

    public static class GetBankcardInformationResponseBean {

        private BankcardInformationBean bankcard_information;

        public BankcardInformationBean getBankcard_information() {
            return bankcard_information;
        }

        public static class BankcardInformationBean {

            private String bank_name;

            public String getBank_name() {
                return bank_name;
            }
        }
    }
}
