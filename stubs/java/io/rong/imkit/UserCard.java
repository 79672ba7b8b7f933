// Stand-in for the IM kit (io.rong), written from the app's callers: the person on a personal card.
package io.rong.imkit;

import java.io.Serializable;

public class UserCard implements Serializable {
    public String userid;
    public String realname;
    public String avatar;
}
