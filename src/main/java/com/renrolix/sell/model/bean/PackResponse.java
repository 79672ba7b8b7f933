/*
 * Holds a generic request result as four optional nested parts: a boolean result with a URL, an
 * error, a number result and a string result. All four keep their values as plain String fields.
 * Every class overrides toString to print its fields for logging, and any part left unset prints
 * as the text null.
 */
package com.renrolix.sell.model.bean;

/**
 * category:   请求返回通用实体类
 */

public class PackResponse {

	    public BoolResponse bool_result_response;
	    public ErrorResponse error_response;
	    public NumberResponse number_result_response;
	    public StrResponse string_result_response;

	    /**
	     * Prints the parts in a different order from their declaration. A null part is joined by
	     * string concatenation as the text null, so this never throws on unset parts.
	     */
	    @Override
	    public String toString() {
		return "PackResponse{" +
				"string_result_response=" + string_result_response +
				", error_response=" + error_response +
				", number_result_response=" + number_result_response +
				", bool_result_response=" + bool_result_response +
				'}';
	    }

	    public static class StrResponse {
		/**
		 * string_result : xxx
		 */

		public String string_result;

		@Override
		public String toString() {
		    return "StrResponse{" +
			    "string_result='" + string_result + '\'' +
			    '}';
		}
	    }

	    /**
	     * Error body with a top-level code and msg plus a finer sub_code and sub_msg.
	     * PlatformSercetBean also uses this type for its error_response field.
	     */
	    public static class ErrorResponse {
		/**
		 * code : 40001
		 * msg : Missing Required Arguments
		 * request_id : 156c8773e33f728e
		 * sub_code : isp.status-instantiation-error
		 * sub_msg : 参数错误，请参考API文档
		 */

		public String code;
		public String msg;
		public String request_id;
		public String sub_code;
		public String sub_msg;

		@Override
		public String toString() {
		    return "ErrorResponse{" +
			    "code='" + code + '\'' +
			    ", msg='" + msg + '\'' +
			    ", sub_msg='" + sub_msg + '\'' +
			    ", sub_code='" + sub_code + '\'' +
			    ", request_id='" + request_id + '\'' +
			    '}';
		}
	    }

	    /**
	     * number_result stays a String, so a caller must parse it, for example Double.parseDouble
	     * on 1.12, before doing arithmetic.
	     */
	    public static class NumberResponse {
		/**
		 * number_result : 1.12
		 */

		public String number_result;

		@Override
		public String toString() {
		    return "NumberResponse{" +
			    "number_result='" + number_result + '\'' +
			    '}';
		}
	    }

	    public static class BoolResponse {
		/**
		 * bool_result : true
		 * url : xxx
		 */

		public String bool_result;
		public String url;

		@Override
		public String toString() {
		    return "BoolResponse{" +
			    "bool_result='" + bool_result + '\'' +
			    ", url='" + url + '\'' +
			    '}';
		}
	    }

}
