/*
 * Plain data holders for a web-settings reply, with field names that match the reply's keys.
 * WebSettingBean wraps one GetWebsettingResponseBean, which carries the request id, the server
 * time and a SettingsBean whose list holds raw key/value string pairs. SettingValueBean sits
 * beside that tree as a separate typed holder with one field per setting, and no member of the
 * response tree refers to it. Nothing here validates, converts or looks anything up, so each
 * getter returns exactly what was last set, or the field's default if nothing was.
 */
package com.renrolix.sell.model.bean;

import java.util.List;

/**
 * Outer wrapper whose only content is the response object, which stays null until set.
 */
public class WebSettingBean {

    /**
     * Named in snake_case to mirror the reply key, which also gives the accessor pair its
     * underscore names.
     */
    private GetWebsettingResponseBean get_websetting_response;

    public GetWebsettingResponseBean getGet_websetting_response() {
        return get_websetting_response;
    }

    public void setGet_websetting_response(GetWebsettingResponseBean get_websetting_response) {
        this.get_websetting_response = get_websetting_response;
    }

    /**
     * Mixes Object, String, boolean and int fields, so an unset value reads as null for the
     * reference fields but as false or 0 for the primitives; a missing flag therefore cannot be
     * told apart from a false one.
     */
    public static class SettingValueBean {

        /**
         * Declared as Object, so whatever was set (string, number or nested structure) comes back
         * unchanged, and a caller must check its type before casting.
         */
        private Object AdminEmail;
        private Object ArticleRoute;
        private Object CashPaymentName;
        private Object CommodityRoute;
        private Object CompanyName;
        private boolean EnabledCommodityAudit;
        private boolean EnabledGlobeItemCat;
        private Object Icp;
        private Object Logo;
        /**
         * Held as a whole int, so a fractional amount cannot be stored here; it reads 0 until set.
         */
        private int MinimumWithdrawal;
        private Object MobileBannerCode;
        private Object MobileStatisticalCode;
        private String Name;
        private Object RemainingCashQueryUrl;
        private Object SeoDescription;
        private Object SeoKeywords;
        private Object SeoTitle;
        /**
         * Plain int with no range check; its values carry no meaning inside this class.
         */
        private int State;
        private Object StatisticalCode;
        private Object Tel;
        private boolean UploadECouponEvidence;
        private Object UserNameCustomName;
        private Object WebSiteIcon;
        private Object WebUrl;
        private Object WorkTime;

        /**
         * Returns the stored reference itself, so the getter hands back the same object that was
         * passed to the setter.
         */
        public Object getAdminEmail() {
            return AdminEmail;
        }

        public void setAdminEmail(Object AdminEmail) {
            this.AdminEmail = AdminEmail;
        }

        public Object getArticleRoute() {
            return ArticleRoute;
        }

        public void setArticleRoute(Object ArticleRoute) {
            this.ArticleRoute = ArticleRoute;
        }

        public Object getCashPaymentName() {
            return CashPaymentName;
        }

        public void setCashPaymentName(Object CashPaymentName) {
            this.CashPaymentName = CashPaymentName;
        }

        public Object getCommodityRoute() {
            return CommodityRoute;
        }

        public void setCommodityRoute(Object CommodityRoute) {
            this.CommodityRoute = CommodityRoute;
        }

        public Object getCompanyName() {
            return CompanyName;
        }

        public void setCompanyName(Object CompanyName) {
            this.CompanyName = CompanyName;
        }

        /**
         * Follows the JavaBeans is-prefix convention for booleans, so the pair is
         * isEnabledCommodityAudit and setEnabledCommodityAudit, with no getEnabledCommodityAudit.
         */
        public boolean isEnabledCommodityAudit() {
            return EnabledCommodityAudit;
        }

        public void setEnabledCommodityAudit(boolean EnabledCommodityAudit) {
            this.EnabledCommodityAudit = EnabledCommodityAudit;
        }

        public boolean isEnabledGlobeItemCat() {
            return EnabledGlobeItemCat;
        }

        public void setEnabledGlobeItemCat(boolean EnabledGlobeItemCat) {
            this.EnabledGlobeItemCat = EnabledGlobeItemCat;
        }

        public Object getIcp() {
            return Icp;
        }

        public void setIcp(Object Icp) {
            this.Icp = Icp;
        }

        public Object getLogo() {
            return Logo;
        }

        public void setLogo(Object Logo) {
            this.Logo = Logo;
        }

        public int getMinimumWithdrawal() {
            return MinimumWithdrawal;
        }

        public void setMinimumWithdrawal(int MinimumWithdrawal) {
            this.MinimumWithdrawal = MinimumWithdrawal;
        }

        public Object getMobileBannerCode() {
            return MobileBannerCode;
        }

        public void setMobileBannerCode(Object MobileBannerCode) {
            this.MobileBannerCode = MobileBannerCode;
        }

        public Object getMobileStatisticalCode() {
            return MobileStatisticalCode;
        }

        public void setMobileStatisticalCode(Object MobileStatisticalCode) {
            this.MobileStatisticalCode = MobileStatisticalCode;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public Object getRemainingCashQueryUrl() {
            return RemainingCashQueryUrl;
        }

        public void setRemainingCashQueryUrl(Object RemainingCashQueryUrl) {
            this.RemainingCashQueryUrl = RemainingCashQueryUrl;
        }

        public Object getSeoDescription() {
            return SeoDescription;
        }

        public void setSeoDescription(Object SeoDescription) {
            this.SeoDescription = SeoDescription;
        }

        public Object getSeoKeywords() {
            return SeoKeywords;
        }

        public void setSeoKeywords(Object SeoKeywords) {
            this.SeoKeywords = SeoKeywords;
        }

        public Object getSeoTitle() {
            return SeoTitle;
        }

        public void setSeoTitle(Object SeoTitle) {
            this.SeoTitle = SeoTitle;
        }

        public int getState() {
            return State;
        }

        public void setState(int State) {
            this.State = State;
        }

        public Object getStatisticalCode() {
            return StatisticalCode;
        }

        public void setStatisticalCode(Object StatisticalCode) {
            this.StatisticalCode = StatisticalCode;
        }

        public Object getTel() {
            return Tel;
        }

        public void setTel(Object Tel) {
            this.Tel = Tel;
        }

        public boolean isUploadECouponEvidence() {
            return UploadECouponEvidence;
        }

        public void setUploadECouponEvidence(boolean UploadECouponEvidence) {
            this.UploadECouponEvidence = UploadECouponEvidence;
        }

        public Object getUserNameCustomName() {
            return UserNameCustomName;
        }

        public void setUserNameCustomName(Object UserNameCustomName) {
            this.UserNameCustomName = UserNameCustomName;
        }

        public Object getWebSiteIcon() {
            return WebSiteIcon;
        }

        public void setWebSiteIcon(Object WebSiteIcon) {
            this.WebSiteIcon = WebSiteIcon;
        }

        public Object getWebUrl() {
            return WebUrl;
        }

        public void setWebUrl(Object WebUrl) {
            this.WebUrl = WebUrl;
        }

        public Object getWorkTime() {
            return WorkTime;
        }

        public void setWorkTime(Object WorkTime) {
            this.WorkTime = WorkTime;
        }
    }

    /**
     * Both scalar fields are Strings, so server_now_time is never parsed into a time value here; a
     * caller needing arithmetic on it must convert it first.
     */
    public static class GetWebsettingResponseBean {

        private String server_now_time;
        private String request_id;
        /**
         * Null until set, so a caller walking getSettings().getSetting() must guard each step,
         * since either link may be null.
         */
        private SettingsBean settings;

        public String getRequest_id() {
            return request_id;
        }

        public void setRequest_id(String request_id) {
            this.request_id = request_id;
        }

        public String getServer_now_time() {
            return server_now_time;
        }

        public void setServer_now_time(String server_now_time) {
            this.server_now_time = server_now_time;
        }

        public SettingsBean getSettings() {
            return settings;
        }

        public void setSettings(SettingsBean settings) {
            this.settings = settings;
        }

        /**
         * Holds the settings as a list rather than a map, so finding a setting by key needs a scan
         * over the entries.
         */
        public static class SettingsBean {

           /**
            * A List keeps entry order and duplicates, so two entries with the same key both
            * survive, and which one counts depends on how the reader scans. The list is stored by
            * reference, so later changes to the caller's list show through getSetting.
            */
           private List<SettingBean> setting;

            public List<SettingBean> getSetting() {
                return setting;
            }

            public void setSetting(List<SettingBean> setting) {
                this.setting = setting;
            }

            /**
             * One setting as a pair of strings; value stays text even when it spells a number or a
             * flag, and nothing in this file fills the typed fields of SettingValueBean from these
             * pairs.
             */
            public static class SettingBean {

                private String key;
                private String value;

                public String getKey() {
                    return key;
                }

                public void setKey(String key) {
                    this.key = key;
                }

                /**
                 * Returns the raw text, or null if it was never set; a value of "100", for
                 * example, must still be parsed before numeric use.
                 */
                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }
            }
        }
    }
}
