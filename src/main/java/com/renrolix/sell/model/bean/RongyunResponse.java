/*
 * Collects the possible response objects of chat-related requests in one envelope. A given reply
 * fills only the field whose key it contains, so the other fields stay null and the caller must
 * check the one it expects. GetRealTimeMsgListResponseBean serves three keys because message
 * history and search results share one item shape. CollectBean is Parcelable so a collected item,
 * together with an IM library MessageContent, can be passed through an Intent or Bundle.
 */
package com.renrolix.sell.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.model.MessageContent;

import java.util.List;

/**
 * Has no base class and is not Serializable, unlike the reward beans.
 */
public class RongyunResponse {

    /**
     * get_user_chat_list_response : {"user_chats":{"user_chat":[{"id":"12","channel_type":"HUANXIN","fromuser_id":"230","to_user_id":"229","user_id":"230","object_name":"isbui7ed18wjhg92qf","content":"ttttttttt","avatar":"1","msg_time_stamp":"1498201961000","real_name":"xyz","group_name":null}]},"request_id":"req_b9d6472239944d9d702b","total_item":1}
     * number_result_response : {"request_id":"req_0f1f33e6ca94441eb155","number_result":24}
     * get_collect_list_response : {"collects":{"collect":[{"id":"1","source_user_id":"300","user_id":"294","content":"211","create_time":"1498465569000","object_name":"tb14i01l7rtqc2bqqqy","portrait":"","real_name":"王明"}]},"request_id":"req_6e974f39e886448a90f4","total_item":"1"}
     * get_real_time_msg_list_response : {"real_time_ims":{"real_time_im":[{"id":"25","channel_type":"IM","fromuser_id":"22","to_user_id":"184","content":"test50","msg_time_stamp":"1501440597000","msg_uid":"275c9182-4d68-4104-aa10-a0b94ee40b05","object_name":"rc:TxtMsg","file_path":""},{"id":"24","channel_type":"IM","fromuser_id":"22","to_user_id":"184","content":"test49","msg_time_stamp":"1501440552000","msg_uid":"f1e8f35f-f01a-49aa-b39a-e567ac100b68","object_name":"rc:TxtMsg","file_path":""},{"id":"23","channel_type":"IM","fromuser_id":"22","to_user_id":"184","content":"test48","msg_time_stamp":"1501440509000","msg_uid":"1ff74206-1286-479f-9843-8defde6402a4","object_name":"rc:TxtMsg","file_path":""},{"id":"22","channel_type":"IM","fromuser_id":"22","to_user_id":"184","content":"test47","msg_time_stamp":"1501440468000","msg_uid":"02ee26b9-bc33-48fc-847e-6fabd21a3b66","object_name":"rc:TxtMsg","file_path":""},{"id":"21","channel_type":"IM","fromuser_id":"22","to_user_id":"184","content":"test46","msg_time_stamp":"1501440432000","msg_uid":"46821ed6-59e9-4afd-98c1-147c0c5c9166","object_name":"rc:TxtMsg","file_path":""},{"id":"20","channel_type":"IM","fromuser_id":"22","to_user_id":"184","content":"test45","msg_time_stamp":"1501440399000","msg_uid":"8af4adb1-f8e0-4ea9-80c2-948e7d0a231f","object_name":"rc:TxtMsg","file_path":""},{"id":"19","channel_type":"IM","fromuser_id":"22","to_user_id":"184","content":"test44","msg_time_stamp":"1501440357000","msg_uid":"4a4aa003-152c-4519-9174-76c6876450d2","object_name":"rc:TxtMsg","file_path":""},{"id":"18","channel_type":"IM","fromuser_id":"22","to_user_id":"184","content":"test43","msg_time_stamp":"1501440322000","msg_uid":"7775dee7-4627-4027-af2b-99a1cb302fb0","object_name":"rc:TxtMsg","file_path":""},{"id":"17","channel_type":"IM","fromuser_id":"22","to_user_id":"184","content":"test42","msg_time_stamp":"1501440284000","msg_uid":"f96bc6b3-a71d-40ea-a9b4-4d2ba5ebda25","object_name":"rc:TxtMsg","file_path":""},{"id":"16","channel_type":"IM","fromuser_id":"22","to_user_id":"184","content":"test41","msg_time_stamp":"1501440236000","msg_uid":"a37d62e2-f5fe-4ee0-ba53-842e70841dec","object_name":"rc:TxtMsg","file_path":""},{"id":"15","channel_type":"IM","fromuser_id":"22","to_user_id":"184","content":"test40","msg_time_stamp":"1500536611000","msg_uid":"56f87f95-2e7b-4367-b715-88a6beede929","object_name":"rc:TxtMsg","file_path":""},{"id":"14","channel_type":"IM","fromuser_id":"22","to_user_id":"184","content":"test39","msg_time_stamp":"1500536598000","msg_uid":"e6d2c747-2154-4936-b7e7-9689fa3a8383","object_name":"rc:TxtMsg","file_path":""},{"id":"13","channel_type":"IM","fromuser_id":"22","to_user_id":"184","content":"test38","msg_time_stamp":"1500536523000","msg_uid":"77b654e1-c2a4-4f6e-87f5-118a7bba6898","object_name":"rc:TxtMsg","file_path":""},{"id":"12","channel_type":"IM","fromuser_id":"22","to_user_id":"184","content":"test37","msg_time_stamp":"1500536367000","msg_uid":"2806b989-2d2d-4aec-bd06-4eb3d07e5a52","object_name":"rc:TxtMsg","file_path":""},{"id":"11","channel_type":"IM","fromuser_id":"22","to_user_id":"184","content":"test36","msg_time_stamp":"1500536288000","msg_uid":"9d2a0058-4104-4804-8272-1cea2150a631","object_name":"rc:TxtMsg","file_path":""},{"id":"10","channel_type":"IM","fromuser_id":"22","to_user_id":"184","content":"test35","msg_time_stamp":"1500536191000","msg_uid":"abfb57d9-4615-4c21-b7e7-9c611764e902","object_name":"rc:TxtMsg","file_path":""}]},"request_id":"req_d7cd18fbeff24e88a548","total_item":"18"}
     * get_search_list_response : {"real_time_ims":{"real_time_im":[{"channel_type":"IM","content":"濩蚗","file_path":"","fromuser_id":"22","id":"391","msg_time_stamp":1500634310000,"msg_uid":"78519465-2507-457a-8c0f-7c95d70cfdfa","object_name":"rc:TxtMsg","to_user_id":"184"},{"channel_type":"IM","content":"test18","file_path":"","fromuser_id":"22","id":"6","msg_time_stamp":1500535254000,"msg_uid":"112d3f36-27df-43c2-97a3-ac2d04c4a984","object_name":"rc:TxtMsg","to_user_id":"184"}]},"request_id":"req_f3f4097816fd4c1f8f72","total_item":"24"}
     */

    public GetUserChatListResponseBean get_user_chat_list_response;
    /**
     * A single integer result, e.g. 24 in the sample.
     */
    public NumberResultResponseBean number_result_response;
    public GetCollectListResponseBean get_collect_list_response;
    public GetRealTimeMsgListResponseBean get_real_time_msg_list_response;
    /**
     * Shares its type with the two neighbouring fields, so the same list and item classes read any
     * of the three keys.
     */
    public GetRealTimeMsgListResponseBean get_search_info_list_response;
    /**
     * Here msg_time_stamp arrives as a bare number, while get_real_time_msg_list_response quotes
     * it, e.g. "1501440597000". Because the field is a long, the JSON parser must accept both
     * forms.
     */
    public GetRealTimeMsgListResponseBean get_search_list_response;

    /**
     * A list of user chats. total_item is text here, e.g. "1", and the list sits under
     * user_chats.user_chat.
     */
    public static class GetUserChatListResponseBean{
        /**
         * user_chats : {"user_chat":[{"id":"12","channel_type":"HUANXIN","fromuser_id":"230","to_user_id":"229","user_id":"230","object_name":"isbui7ed18wjhg92qf","content":"ttttttttt","avatar":"1","msg_time_stamp":"1498201961000","real_name":"xyz","group_name":null}]}
         * request_id : req_b9d6472239944d9d702b
         * total_item : 1
         */

        public UserChatsBean user_chats;
        public String request_id;
        public String total_item;

        public static class UserChatsBean{
            public List<UserChatBean> user_chat;

            /**
             * One chat entry. Unlike RealTimeImBean, msg_time_stamp is text here, e.g.
             * "1498201961000", so convert it with Long.parseLong before any arithmetic.
             */
            public static class UserChatBean{
                /**
                 * id : 12
                 * channel_type : HUANXIN
                 * fromuser_id : 230
                 * to_user_id : 229
                 * user_id : 230
                 * object_name : isbui7ed18wjhg92qf
                 * content : ttttttttt
                 * avatar : 1
                 * msg_time_stamp : 1498201961000
                 * real_name : xyz
                 * group_name : null
                 */

                public String id;
                public String channel_type;
                public String fromuser_id;
                public String to_user_id;
                public String user_id;
                public String object_name;
                public String content;
                public String avatar;
                public String msg_time_stamp;
                public String real_name;
                /**
                 * Id of the conversation's other side: the other user for PERSON, the group for
                 * GROUP (compared with the IM conversation's target id).
                 */
                public String target_id;
                /**
                 * Typed as Object because the sample only shows null, so no concrete type is
                 * fixed. Callers must check its runtime type before casting.
                 */
                public Object group_name;

                /**
                 * String fields print in single quotes while group_name prints bare. A null string
                 * field shows as 'null', and a null group_name shows as null.
                 */
                @Override
                public String toString() {
                    return "UserChatBean{" +
                            "avatar='" + avatar + '\'' +
                            ", channel_type='" + channel_type + '\'' +
                            ", content='" + content + '\'' +
                            ", fromuser_id='" + fromuser_id + '\'' +
                            ", to_user_id='" + to_user_id + '\'' +
                            ", group_name=" + group_name +
                            ", id='" + id + '\'' +
                            ", msg_time_stamp='" + msg_time_stamp + '\'' +
                            ", object_name='" + object_name + '\'' +
                            ", real_name='" + real_name + '\'' +
                            ", user_id='" + user_id + '\'' +
                            '}';
                }
            }
        }
    }

    /**
     * number_result is a primitive int, so a response without that key leaves 0, which cannot be
     * told apart from a real count of zero.
     */
    public static class NumberResultResponseBean{
        /**
         * request_id : req_0f1f33e6ca94441eb155
         * number_result : 24
         */

        public String request_id;
        public int number_result;
    }

    /**
     * total_item is an int here, while the sample quotes it ("1") and the other list responses
     * keep it as a String. The parser must convert the quoted number.
     */
    public static class GetCollectListResponseBean{

        /**
         * collects : {"collect":[{"id":"1","source_user_id":"300","user_id":"294","content":"211","create_time":"1498465569000","object_name":"tb14i01l7rtqc2bqqqy","portrait":"","real_name":"王明"}]}
         * request_id : req_6e974f39e886448a90f4
         * total_item : 1
         */

        public CollectsBean collects;
        public String request_id;
        public int total_item;

        public static class CollectsBean{
            public List<CollectBean> collect;

            /**
             * One collected item, Parcelable so it can travel in an Intent or Bundle.
             * writeToParcel and the Parcel constructor must handle fields in exactly the same
             * order: content, create_time, id, object_name, portrait, real_name, source_user_id,
             * user_id, messageContent. A new field has to be added at the same position in both.
             * file_path is not written, so a copy rebuilt from a Parcel has it null.
             */
            public static class CollectBean implements Parcelable{
                /**
                 * id : 1
                 * source_user_id : 300
                 * user_id : 294
                 * content : 211
                 * create_time : 1498465569000
                 * object_name : tb14i01l7rtqc2bqqqy
                 * portrait :
                 * real_name : 王明
                 */

                public String file_path;
                /**
                 * id and create_time are numeric here, so the parser must turn the sample's quoted
                 * values, e.g. "1" and "1498465569000", into int and long.
                 */
                public int id;
                public String source_user_id;
                public String user_id;
                public String content;
                public long create_time;
                public String object_name;
                public String portrait;
                public String real_name;
                /**
                 * Not present in the collect JSON; it is set by other code and carried along
                 * through the Parcel.
                 */
                public MessageContent messageContent;

                /**
                 * Reads values back in write order. Reading id before create_time would take part
                 * of the long's bytes as the int and shift every later field.
                 */
                protected CollectBean(Parcel in) {
                    content = in.readString();
                    create_time = in.readLong();
                    id = in.readInt();
                    object_name = in.readString();
                    portrait = in.readString();
                    real_name = in.readString();
                    source_user_id = in.readString();
                    user_id = in.readString();
                    // Uses MessageContent's class loader so the concrete message class written by
                    // writeParcelable can be found. A null written there reads back as null.
                    messageContent = in.readParcelable(MessageContent.class.getClassLoader());
                }


                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(content);
                    dest.writeLong(create_time);
                    dest.writeInt(id);
                    dest.writeString(object_name);
                    dest.writeString(portrait);
                    dest.writeString(real_name);
                    dest.writeString(source_user_id);
                    dest.writeString(user_id);
                    dest.writeParcelable(messageContent,flags);
                }

                /**
                 * Returns 0 because no file descriptors are written into the Parcel.
                 */
                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Android rebuilds CollectBean from a Parcel through this public static CREATOR
                 * field: createFromParcel calls the Parcel constructor and newArray sizes typed
                 * arrays.
                 */
                public static final Creator<CollectBean> CREATOR = new Creator<CollectBean>() {
                    @Override
                    public CollectBean createFromParcel(Parcel in) {
                        return new CollectBean(in);
                    }

                    @Override
                    public CollectBean[] newArray(int size) {
                        return new CollectBean[size];
                    }
                };
            }
        }
    }

    /**
     * A page of real-time messages under real_time_ims.real_time_im. total_item can exceed the
     * list size (the sample has "18" with 16 entries), so it is not the list length.
     */
    public static class GetRealTimeMsgListResponseBean{
        /**
         * real_time_ims : {"real_time_im":[{"id":"25","channel_type":"IM","fromuser_id":"22","to_user_id":"184","content":"test50","msg_time_stamp":"1501440597000","msg_uid":"275c9182-4d68-4104-aa10-a0b94ee40b05","object_name":"rc:TxtMsg","file_path":""},{"id":"24","channel_type":"IM","fromuser_id":"22","to_user_id":"184","content":"test49","msg_time_stamp":"1501440552000","msg_uid":"f1e8f35f-f01a-49aa-b39a-e567ac100b68","object_name":"rc:TxtMsg","file_path":""},{"id":"23","channel_type":"IM","fromuser_id":"22","to_user_id":"184","content":"test48","msg_time_stamp":"1501440509000","msg_uid":"1ff74206-1286-479f-9843-8defde6402a4","object_name":"rc:TxtMsg","file_path":""},{"id":"22","channel_type":"IM","fromuser_id":"22","to_user_id":"184","content":"test47","msg_time_stamp":"1501440468000","msg_uid":"02ee26b9-bc33-48fc-847e-6fabd21a3b66","object_name":"rc:TxtMsg","file_path":""},{"id":"21","channel_type":"IM","fromuser_id":"22","to_user_id":"184","content":"test46","msg_time_stamp":"1501440432000","msg_uid":"46821ed6-59e9-4afd-98c1-147c0c5c9166","object_name":"rc:TxtMsg","file_path":""},{"id":"20","channel_type":"IM","fromuser_id":"22","to_user_id":"184","content":"test45","msg_time_stamp":"1501440399000","msg_uid":"8af4adb1-f8e0-4ea9-80c2-948e7d0a231f","object_name":"rc:TxtMsg","file_path":""},{"id":"19","channel_type":"IM","fromuser_id":"22","to_user_id":"184","content":"test44","msg_time_stamp":"1501440357000","msg_uid":"4a4aa003-152c-4519-9174-76c6876450d2","object_name":"rc:TxtMsg","file_path":""},{"id":"18","channel_type":"IM","fromuser_id":"22","to_user_id":"184","content":"test43","msg_time_stamp":"1501440322000","msg_uid":"7775dee7-4627-4027-af2b-99a1cb302fb0","object_name":"rc:TxtMsg","file_path":""},{"id":"17","channel_type":"IM","fromuser_id":"22","to_user_id":"184","content":"test42","msg_time_stamp":"1501440284000","msg_uid":"f96bc6b3-a71d-40ea-a9b4-4d2ba5ebda25","object_name":"rc:TxtMsg","file_path":""},{"id":"16","channel_type":"IM","fromuser_id":"22","to_user_id":"184","content":"test41","msg_time_stamp":"1501440236000","msg_uid":"a37d62e2-f5fe-4ee0-ba53-842e70841dec","object_name":"rc:TxtMsg","file_path":""},{"id":"15","channel_type":"IM","fromuser_id":"22","to_user_id":"184","content":"test40","msg_time_stamp":"1500536611000","msg_uid":"56f87f95-2e7b-4367-b715-88a6beede929","object_name":"rc:TxtMsg","file_path":""},{"id":"14","channel_type":"IM","fromuser_id":"22","to_user_id":"184","content":"test39","msg_time_stamp":"1500536598000","msg_uid":"e6d2c747-2154-4936-b7e7-9689fa3a8383","object_name":"rc:TxtMsg","file_path":""},{"id":"13","channel_type":"IM","fromuser_id":"22","to_user_id":"184","content":"test38","msg_time_stamp":"1500536523000","msg_uid":"77b654e1-c2a4-4f6e-87f5-118a7bba6898","object_name":"rc:TxtMsg","file_path":""},{"id":"12","channel_type":"IM","fromuser_id":"22","to_user_id":"184","content":"test37","msg_time_stamp":"1500536367000","msg_uid":"2806b989-2d2d-4aec-bd06-4eb3d07e5a52","object_name":"rc:TxtMsg","file_path":""},{"id":"11","channel_type":"IM","fromuser_id":"22","to_user_id":"184","content":"test36","msg_time_stamp":"1500536288000","msg_uid":"9d2a0058-4104-4804-8272-1cea2150a631","object_name":"rc:TxtMsg","file_path":""},{"id":"10","channel_type":"IM","fromuser_id":"22","to_user_id":"184","content":"test35","msg_time_stamp":"1500536191000","msg_uid":"abfb57d9-4615-4c21-b7e7-9c611764e902","object_name":"rc:TxtMsg","file_path":""}]}
         * request_id : req_d7cd18fbeff24e88a548
         * total_item : 18
         */

        public RealTimeImsBean real_time_ims;
        public String request_id;
        public String total_item;

        public static class RealTimeImsBean{
            public List<RealTimeImBean> real_time_im;

            /**
             * One message. object_name holds the message type name, e.g. "rc:TxtMsg". msg_uid is a
             * UUID string, while id is the numeric row id kept as text.
             */
            public static class RealTimeImBean{
                /**
                 * id : 25
                 * channel_type : IM
                 * fromuser_id : 22
                 * to_user_id : 184
                 * content : test50
                 * msg_time_stamp : 1501440597000
                 * msg_uid : 275c9182-4d68-4104-aa10-a0b94ee40b05
                 * object_name : rc:TxtMsg
                 * file_path :
                 */

                public String id;
                public String channel_type;
                public String fromuser_id;
                public String to_user_id;
                public String content;
                public long msg_time_stamp;
                public String msg_uid;
                public String object_name;
                /**
                 * Empty text in the text-message samples.
                 */
                public String file_path;
            }
        }
    }
}
