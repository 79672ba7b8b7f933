package com.renrolix.sell.utils;

/**
 * 常量 shared by several screens.
 */
public class Constant {

    /**
     * Intent extra: which list SearchActivity searches (one of its SEARCH_* values).
     */
    public static final String SEARCH_TAG = "search_tag";

    /**
     * Bundle key: id of the goods category whose children ChooseMainItemActivity lists.
     */
    public static final String MAIN_ITEM_ID = "main_item_id";

    /**
     * ACache key of the shop's goods audit setting.
     */
    public static final String ENABLEDCOMMODITYAUDIT = "enabledCommodityAudit";

    /**
     * Audit status for new goods ("1" audited, "0" not), fetched once per run; empty until then.
     */
    public static String AUDIT_CONFIG = "";

    /**
     * IM accounts of the platform itself (system notices); their chats have no search or add.
     */
    public static final String[] sysAccounts = {"system"};

    /**
     * Values handed between screens during one run.
     */
    public static class TempTag {
        /**
         * 1: PasswordInputActivity sets the pay password, 2: it changes it.
         */
        public static int IS_SET_OR_MODIFY_PAYPASSWORD = 1;
    }
}
