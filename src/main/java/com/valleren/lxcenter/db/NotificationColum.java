/*
 * Declares the contract for the tnotification table: the table name, the content URI and MIME
 * types used to address it, a default sort order, and the column names. Code that builds queries
 * or inserts, or reads cursors, can share these static strings so every caller spells each column
 * the same way.
 */
package com.valleren.lxcenter.db;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Implementing BaseColumns also brings in its _ID and _COUNT constants.
 */
public class NotificationColum implements BaseColumns {

	public static final String TABLE_NAME = "tnotification";
	/**
	 * The path segment of this URI is the same string as TABLE_NAME.
	 */
	public static final Uri CONTENT_URI = Uri.parse("content://com.valleren.industry201615/tnotification");

	/**
	 * Following the Android cursor convention, the dir type describes a URI for many rows and the
	 * item type describes a URI for one row.
	 */
	public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.tdroid.notification";
	public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.tdroid.notification";

	/**
	 * Rows are returned in descending _id order.
	 */
	public static final String DEFAULT_SORT_ORDER = "_id DESC";

	/**
	 * This is the same string as BaseColumns._ID, so either constant names the same column.
	 */
	public static final String ID = "_id";// 编号
	public static final String UID = "uid"; // 用户
	public static final String SENDERID = "senderid";
	public static final String SACCOUNTID = "saccountid";// 服务号
	public static final String SACCOUNTNAME = "saccountname";// 服务号
	public static final String SACCOUNTLOGO = "saccountlogo";// 服务号


	public static final String APPID = "appid";
	public static final String APPTYPE = "apptype";

	public static final String SPACEID = "spaceid";
	public static final String MESSAGEID = "messageid";
	public static final String CHANNELTYPE = "channeltype";

	public static final String STATUS = "status";
	public static final String TYPE = "type";
	public static final String SUBTYPE = "subtype";// 子类型

	public static final String ISREAD = "isRead";
	/**
	 * The stored column name is the literal "cntent", so raw SQL must use that spelling and not
	 * the constant's name.
	 */
	public static final String CONTENT = "cntent";
	public static final String CREATETIME = "createtime";
	// 文件
	public static final String JSONDESC = "jsondesc";
	// 业务处理
	public static final String RESSTATUS = "resstatus";// 处理业务状态
	public static final String CANRESPONSE = "canresponse";
	// 加入团队系列
	public static final String INVITEAID = "inviteAid";// 邀请人AID
	public static final String PAGEJSON = "pagejson";// 消息对应的页面
	// 消息扩展字段
	public static final String EXTEND_1 = "extend1";
	public static final String EXTEND_2 = "extend2";
	public static final String EXTEND_3 = "extend3";


	public static final String DESC = "desc";// 描述符
	public static final String CONTENTDES = "contentdes";

	public static final String EXPIRETIME = "expiretime";
	/***********************用于用户信件的时候用的参数************************/
	public static String ORIGINALACCID = "originalaccid";// 源通告accid
	public static String ORIGINALNAME = "originalname";// 原通告name
	public static String ORIGINALLOGO = "originallogo";// 原通告logo

	public static String ORIGINALCONTENT = "originalContent";// 内容
	public static String ORIGINALCREATETIME = "originalcreatetime";// 创建时间
	public static String ORIGINALIMG = "originalimg";// 内容对应图片
	public static String ORIGINALSMALLIMG = "originalsmallimg";// 内容对应小图片

	public static String ORIGINALFILETYPE ="originalfiletype";
	public static String ORIGINALFILE = "originalfile";// 内容对应文件
	public static String ORIGINALFILENAME = "originalfilename";// 内容对应文件名

	public static String TARGETACCID = "targetaccid";
	public static String TARGETNAME = "targetname";
	public static String TARGETLOGO = "targetlogo";
	public static final String TOTOLTYPE = "totleType";
}
