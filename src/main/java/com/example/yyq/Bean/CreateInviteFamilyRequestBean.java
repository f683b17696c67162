package com.example.yyq.Bean;

/**
 * Reply to createInviteFamilyRequest / createInviteTenantRequest. data is turned into JSON for the
 * invite QR code and read back from it by the scanner, so every field here travels in the code;
 * qrcodeEncode "2" is a family invite, "3" a tenant invite.
 */
public class CreateInviteFamilyRequestBean {

    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String qrcodeEncode;
        private String applyForId;
        private String communityName;
        private String unitNo;
        private String apartmentNo;

        public String getQrcodeEncode() {
            return qrcodeEncode;
        }

        public String getApplyForId() {
            return applyForId;
        }

        public String getCommunityName() {
            return communityName;
        }

        public String getUnitNo() {
            return unitNo;
        }

        public String getApartmentNo() {
            return apartmentNo;
        }
    }
}
