/*
 * Carries purchase values between Java and JSON through Gson, including a store package name,
 * purchase token, developer payload, transaction id and status. Each field has a @SerializedName,
 * so the JSON keys come from the annotations rather than the Java names. All ten fields carry
 * @Expose, so they are all included even when Gson is built with
 * excludeFieldsWithoutExposeAnnotation. The class holds plain getters and setters and does no
 * validation.
 */
package com.belredex.allysian.ui.inapp_purchase;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SendSuccessResponseToServerModel {

    @SerializedName("android_package_name")
    @Expose
    private String android_package_name;
    @SerializedName("android_purchase_token")
    @Expose
    private String android_purchase_token;
    @SerializedName("android_developer_payload")
    @Expose
    private String android_developer_payload;
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("livestream")
    @Expose
    private Integer livestream;
    /**
     * The JSON key "package" is a Java keyword, so the field is named _package and its accessors
     * are getPackage and setPackage.
     */
    @SerializedName("package")
    @Expose
    private Double _package;
    @SerializedName("user")
    @Expose
    private String user;
    @SerializedName("text")
    @Expose
    private String text;
    /**
     * Apart from _package, this is the only field whose Java name differs from its JSON key.
     */
    @SerializedName("transaction_id")
    @Expose
    private String transactionId;
    @SerializedName("status")
    @Expose
    private String status;

    public String getAndroid_package_name() {
        return android_package_name;
    }

    public void setAndroid_package_name(String android_package_name) {
        this.android_package_name = android_package_name;
    }

    public String getAndroid_purchase_token() {
        return android_purchase_token;
    }

    public void setAndroid_purchase_token(String android_purchase_token) {
        this.android_purchase_token = android_purchase_token;
    }

    public String getAndroid_developer_payload() {
        return android_developer_payload;
    }

    public void setAndroid_developer_payload(String android_developer_payload) {
        this.android_developer_payload = android_developer_payload;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Integer getLivestream() {
        return livestream;
    }

    public void setLivestream(Integer livestream) {
        this.livestream = livestream;
    }

    public Double getPackage() {
        return _package;
    }

    public void setPackage(Double _package) {
        this._package = _package;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
