/*
 * Lists the bank cards from the card list reply. Each card carries its id, bank name, account,
 * phone and an is_default flag, all as strings. total_item sits beside the list and is read on its
 * own.
 */
package com.renrolix.sell.model.bean;

import java.util.List;

/**
 * Reply of chenggou.pay.userbankcard.list.get.
 */
public class BankCardListBean {

    private GetBandBanksResponseBean get_band_banks_response;

    public GetBandBanksResponseBean getGet_band_banks_response() {
        return get_band_banks_response;
    }

    public static class GetBandBanksResponseBean {

        private BanksBean banks;
        /**
         * A count kept as text. It is not computed from the bank list.
         */
        private String total_item;

        public BanksBean getBanks() {
            return banks;
        }

        public String getTotal_item() {
            return total_item;
        }

        public static class BanksBean {

            private List<BankBean> bank;

            public List<BankBean> getBank() {
                return bank;
            }

            public static class BankBean {

                private String bank_account;
                private String bank_name;
                private String id;
                /**
                 * Kept as text, so a default card is found by comparing the string value rather
                 * than testing a boolean.
                 */
                private String is_default;
                private String phone;

                public String getBank_account() {
                    return bank_account;
                }

                public String getBank_name() {
                    return bank_name;
                }

                public String getId() {
                    return id;
                }

                public String getIs_default() {
                    return is_default;
                }

                public String getPhone() {
                    return phone;
                }
            }
        }
    }
}
