package com.renrolix.sell.model.bean;

public class ShareInfoResponse {

    /**
     * shareinfo : {"url":"http://erp.shop.example/group.php/index/shop_id/1506","title":"邀请您加入示例店铺官方群","logourl":"gjgj","description":"2017年5月27日 18:00创建 当前5个成员","time":"二维码过期时间","username":"","groupname":"示例店铺官方群","createtime":"2017年5月27日 18:00","location":"示例地点","distance":"500米","imageurl":"http://static.shop.example/goods/pic/3a751f5c-7bff-448a-b943-cb28953f2080.png","inviterule":"","inviteurl":"","otherdescription":""}
     */

    public ShareInfo shareinfo;

    /**
     * A non-static inner class, so every instance holds a reference to an enclosing
     * ShareInfoResponse and cannot be created without one.
     */
    public class ShareInfo{
        /**
         * url : http://erp.shop.example/group.php/index/shop_id/1506
         * title : 邀请您加入示例店铺官方群
         * logourl : gjgj
         * description : 2017年5月27日 18:00创建 当前5个成员
         * time : 二维码过期时间
         * username :
         * groupname : 示例店铺官方群
         * createtime : 2017年5月27日 18:00
         * location : 示例地点
         * distance : 500米
         * imageurl : http://static.shop.example/goods/pic/3a751f5c-7bff-448a-b943-cb28953f2080.png
         * inviterule :
         * inviteurl :
         * otherdescription :
         */

        public String url;
        public String title;
        public String logourl;
        /**
         * description, createtime and distance are ready-made display text. distance carries its
         * own unit, e.g. "500米".
         */
        public String description;
        public String time;
        public String username;
        public String groupname;
        public String createtime;
        public String location;
        public String distance;
        public String imageurl;
        public String inviterule;
        public String inviteurl;
        public String otherdescription;
    }

}
