/*
 * Partner operations: look up a partner by phone, upload one image with a string callback, and
 * submit a new partner application with a status-code callback.
 */
package com.zenratix.kankanlife.partnership;

public interface PartnerModel {
    void queryPartner(String phone);

    void upLoadImage(String file,UpImageDataResult result , boolean isLive);

    void addPartner(String name, String nation, String id, String address, String imagePaths,
                    String phone, String downLimitAmount, String upLimitAmount, String remarks,
                    UpPartnerDataResult result);
}
