/*
 * Holds the contact-settings reply as three nested levels: reply, wrapper and contact, each
 * reached only through its getter. No shown code assigns these fields, so a level missing from the
 * reply stays null, and callers must check each step before reading email, phone or weibo.
 */
package com.renrolix.sell.model.bean;

/**
 * Reply of yun.setting.contact.get.
 */
public class AboutInfo {

    private GetContactResponseBean get_contact_response;

    public GetContactResponseBean getGet_contact_response() {
        return get_contact_response;
    }

    public static class GetContactResponseBean {

        private ContactBean contact;

        public ContactBean getContact() {
            return contact;
        }

        public static class ContactBean {

            private String email;
            private String phone;
            private String weibo;

            public String getEmail() {
                return email;
            }

            public String getPhone() {
                return phone;
            }

            public String getWeibo() {
                return weibo;
            }
        }
    }
}
