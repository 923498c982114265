/*
 * String codes "1" to "21" and "4096", built with String.valueOf, plus event names that alias some
 * of them so event kinds are compared as strings. A method call is not a compile-time constant, so
 * these values are not inlined into other classes and cannot be used as switch case labels.
 */
package cn.selmezo.sjdp.base;

/***
 * 代码定义
 *
 */
public class CodeConstants {
	public static final String CODE_1=String.valueOf(1);
	public static final String CODE_2=String.valueOf(2);
	public static final String CODE_3=String.valueOf(3);
	public static final String CODE_4=String.valueOf(4);
	public static final String CODE_5=String.valueOf(5);
	public static final String CODE_6=String.valueOf(6);
	public static final String CODE_7=String.valueOf(7);
	public static final String CODE_8=String.valueOf(8);
	public static final String CODE_9=String.valueOf(9);
	public static final String CODE_10=String.valueOf(10);
	public static final String CODE_11=String.valueOf(11);
	public static final String CODE_12=String.valueOf(12);
	public static final String CODE_13=String.valueOf(13);
	public static final String CODE_14=String.valueOf(14);
	public static final String CODE_15=String.valueOf(15);
	public static final String CODE_16=String.valueOf(16);
	public static final String CODE_17=String.valueOf(17);
	public static final String CODE_18=String.valueOf(18);
	public static final String CODE_19=String.valueOf(19);
	public static final String CODE_20=String.valueOf(20);
	public static final String CODE_21=String.valueOf(21);
	
	// 注册成功、登录成功事件
	public static final String EVENT_REGISTER=CODE_2;
	/**
	 * Each alias is the same String object as its CODE_ field, such as "3" here, so == against
	 * that field holds, but codes from any other source need equals.
	 */
	public static final String LOGIN_EVENT=CODE_3;
	// 软件更新事件
	public static final String EVENT_APP_UPDATE=CODE_4;
	// 项目分享、URL分享事件
	public static final String PROJECT_SHARE_EVENT=CODE_10;
	/**
	 * PROJECT_SHARE_EVENT is "10" and URL_SHARE_EVENT is "18".
	 */
	public static final String URL_SHARE_EVENT=CODE_18;
	
	
	public static final String CODE_4096=String.valueOf(4096);
}
