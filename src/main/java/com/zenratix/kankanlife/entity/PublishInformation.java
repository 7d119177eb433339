/*
 * Holds one published post: who posted it, where it was posted (coordinates plus country,
 * province, city and address text), its category names, text, phone number, images and a deleted
 * flag. Each field is read and written only through its own getter and setter. Nothing is
 * validated or derived, so the object only carries values between the code that fills it and the
 * code that reads it.
 */
package com.zenratix.kankanlife.entity;

import java.io.Serializable;

/**
 * Because the class is Serializable, every field must stay a serializable type (primitives, String
 * and a String array today); a field of any other type would make serializing the object fail.
 */
public class PublishInformation implements Serializable {

	/**
	 * An int left unset reads as 0, so this class alone cannot tell an unassigned id from an id of
	 * 0.
	 */
	private int id;	//自增长序列号ID
	private String bak_01;//备注
	/**
	 * Separate from publish_name below, although the two names differ only in an underscore and
	 * case, so getPublishName and getPublish_name return different values.
	 */
	private String publishName;//发布人 姓名
	/**
	 * Both coordinates are 0.0 until set, which is the same value as a real point at 0,0.
	 */
	private double location_x;//经度
	private double location_y;//纬度
	private String publish_address;//发布人 地址
	private String publish_catalogName; //分类名称
	private String publish_city;//市
	private String publish_content;//内容
	private String publish_country;//国
	/**
	 * The single image and the publish_images array are independent fields; setting one never
	 * updates the other.
	 */
	private String publish_image;//图片
	private String publish_name; //发布类别编号
	private String publish_parentName; //分类父节点名称
	private String publish_images[]; //多张图片
	private String publish_province;//省
	private String publish_telphone; //电话
	/**
	 * The setter accepts any int, not only the two values listed in the comment.
	 */
	private int is_delete; //是否被删除 0 节点为正常存在 1 节点已被删除
	private int user_id; //用户ID
	/**
	 * Kept as text; no parsing or time formatting happens here.
	 */
	private String timeString;//发布时间

	/**
	 * Returns the stored array itself, so a caller that writes to its elements changes this object
	 * as well.
	 */
	public String[] getPublish_images() {
		return publish_images;
	}

	/**
	 * Stores the caller's array reference as given, with no copy, and null is accepted.
	 */
	public void setPublish_images(String[] publish_images) {
		this.publish_images = publish_images;
	}

	public String getTimeString() {
		return timeString;
	}

	public void setTimeString(String timeString) {
		this.timeString = timeString;
	}

	public String getBak_01() {
		return bak_01;
	}

	public void setBak_01(String bak_01) {
		this.bak_01 = bak_01;
	}

	public String getPublishName() {
		return publishName;
	}

	public void setPublishName(String publishName) {
		this.publishName = publishName;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getIs_delete() {
		return is_delete;
	}

	public void setIs_delete(int is_delete) {
		this.is_delete = is_delete;
	}

	public double getLocation_x() {
		return location_x;
	}

	public void setLocation_x(double location_x) {
		this.location_x = location_x;
	}

	public double getLocation_y() {
		return location_y;
	}

	public void setLocation_y(double location_y) {
		this.location_y = location_y;
	}

	public String getPublish_address() {
		return publish_address;
	}

	public void setPublish_address(String publish_address) {
		this.publish_address = publish_address;
	}

	public String getPublish_catalogName() {
		return publish_catalogName;
	}

	public void setPublish_catalogName(String publish_catalogName) {
		this.publish_catalogName = publish_catalogName;
	}

	public String getPublish_city() {
		return publish_city;
	}

	public void setPublish_city(String publish_city) {
		this.publish_city = publish_city;
	}

	public String getPublish_content() {
		return publish_content;
	}

	public void setPublish_content(String publish_content) {
		this.publish_content = publish_content;
	}

	public String getPublish_country() {
		return publish_country;
	}

	public void setPublish_country(String publish_country) {
		this.publish_country = publish_country;
	}

	public String getPublish_name() {
		return publish_name;
	}

	public void setPublish_name(String publish_name) {
		this.publish_name = publish_name;
	}

	public String getPublish_parentName() {
		return publish_parentName;
	}

	public void setPublish_parentName(String publish_parentName) {
		this.publish_parentName = publish_parentName;
	}

	public String getPublish_province() {
		return publish_province;
	}

	public void setPublish_province(String publish_province) {
		this.publish_province = publish_province;
	}

	public String getPublish_telphone() {
		return publish_telphone;
	}

	public void setPublish_telphone(String publish_telphone) {
		this.publish_telphone = publish_telphone;
	}

	public int getUser_id() {
		return user_id;
	}

	public void setUser_id(int user_id) {
		this.user_id = user_id;
	}

	public String getPublish_image() {
		return publish_image;
	}

	public void setPublish_image(String publish_image) {
		this.publish_image = publish_image;
	}
}
