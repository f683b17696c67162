/*
 * Wraps the status code and message around one DataBean with six text fields that describe one
 * house.
 */
package com.example.yyq.Bean;

/**
 * Reply to getHouseProperty: a house's property and contract numbers and its room numbers.
 */
public class GetHouseProperty {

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

    /**
     * Every field is a string with a getter only, so the property and contract numbers keep any
     * leading zeros and letters exactly as received.
     */
    public static class DataBean {

        private String propertyNo;
        private String contractNo;
        /**
         * The room location is split over ridgepoleNo, unitNo, floorNo and apartmentNo. Any of the
         * four that is never set reads as null, so joining them needs a null check on each.
         */
        private String ridgepoleNo;
        private String unitNo;
        private String floorNo;
        private String apartmentNo;

        public String getPropertyNo() {
            return propertyNo;
        }

        public String getContractNo() {
            return contractNo;
        }

        public String getRidgepoleNo() {
            return ridgepoleNo;
        }

        public String getUnitNo() {
            return unitNo;
        }

        public String getFloorNo() {
            return floorNo;
        }

        public String getApartmentNo() {
            return apartmentNo;
        }
    }
}
