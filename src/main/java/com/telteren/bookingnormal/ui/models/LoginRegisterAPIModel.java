/*
 * Decodes a JSON reply that bundles a success flag and message, an auth Token, the User profile
 * with its Company and driver extra fields, a Bank account, a Vehicle, and two string flags about
 * the vehicle. Gson fills each field by its @SerializedName key, and callers reach nested parts
 * through getters, so any nested object absent from the reply comes back null. Only three getters
 * change what is stored: the two vehicle flags and ExtraField.getFieldTitle substitute defaults
 * for null. Every other getter returns the raw value.
 */
package com.telteren.bookingnormal.ui.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LoginRegisterAPIModel {
    @Expose
    @SerializedName("Bank")
    private Bank bank;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * A boxed Boolean is null when the key is missing, so writing if (getSuccess()) would throw
     * NullPointerException; Boolean.TRUE.equals(getSuccess()) treats null as false.
     */
    @Expose
    @SerializedName("success")
    private Boolean success;
    /**
     * Nested object under "Token", null unless the reply includes it, so check it before reading
     * the token or type.
     */
    @Expose
    @SerializedName("Token")
    private Token token;
    @Expose
    @SerializedName("User")
    private User user;
    /**
     * Null when the reply carries no Vehicle object, independent of what getVehicleAssign reports,
     * so a "Y" flag does not guarantee this is non-null.
     */
    @Expose
    @SerializedName("Vehicle")
    private Vehicle vehicle;
    /**
     * Stored exactly as sent, including null; the default is applied only on read by
     * getVehicleAssign.
     */
    @Expose
    @SerializedName("vehicle_assign")
    private String vehicleAssign;
    @Expose
    @SerializedName("vehicle_registration")
    private String vehicleRegistration;

    public Bank getBank() {
        return bank;
    }

    public String getMessage() {
        return message;
    }

    public Boolean getSuccess() {
        return success;
    }

    public Token getToken() {
        return token;
    }

    public User getUser() {
        return user;
    }

    public Vehicle getVehicle() {
        return vehicle;
    }

    /**
     * A missing vehicle_assign reads as "Y". For example, a reply without the key makes
     * getVehicleAssign() return "Y", while a stored "N" is returned unchanged. The setter can
     * still store null, which this getter then hides.
     */
    public String getVehicleAssign() {
        if (vehicleAssign == null)
            return "Y";
        return vehicleAssign;
    }

    /**
     * This flag takes the opposite default, so a missing vehicle_registration reads as "N". The
     * two flags do not share one fallback, and changing either default changes what every caller
     * sees for replies without the key.
     */
    public String getVehicleRegistration() {
        if (vehicleRegistration == null)
            return "N";
        return vehicleRegistration;
    }

    public void setBank(Bank bank) {
        this.bank = bank;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public void setToken(Token token) {
        this.token = token;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setVehicle(Vehicle vehicle) {
        this.vehicle = vehicle;
    }

    public void setVehicleAssign(String vehicleAssign) {
        this.vehicleAssign = vehicleAssign;
    }

    public void setVehicleRegistration(String vehicleRegistration) {
        this.vehicleRegistration = vehicleRegistration;
    }

    /**
     * Account details kept as plain strings. accountNumber is a String, so no numeric conversion
     * touches it.
     */
    public class Bank {
        @Expose
        @SerializedName("account_name")
        private String accountName;
        @Expose
        @SerializedName("account_number")
        private String accountNumber;
        @Expose
        @SerializedName("bank_name")
        private String bankName;

        public String getAccountName() {
            return accountName;
        }

        public String getAccountNumber() {
            return accountNumber;
        }

        public String getBankName() {
            return bankName;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }

        public void setAccountNumber(String accountNumber) {
            this.accountNumber = accountNumber;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }
    }

    /**
     * Reached only through User.getCompany(). Its country is an Integer, unlike its String id.
     */
    public class Company {
        @Expose
        @SerializedName("country")
        private Integer country;
        @Expose
        @SerializedName("currency")
        private String currency;
        @Expose
        @SerializedName("currency_symbol")
        private String currencySymbol;
        @Expose
        @SerializedName("id")
        private String id;
        @Expose
        @SerializedName("name")
        private String name;

        public Integer getCountry() {
            return country;
        }

        public String getCurrency() {
            return currency;
        }

        public String getCurrencySymbol() {
            return currencySymbol;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setCountry(Integer country) {
            this.country = country;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setCurrencySymbol(String currencySymbol) {
            this.currencySymbol = currencySymbol;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * type is held beside token; nothing here joins them into a single value.
     */
    public class Token {
        @Expose
        @SerializedName("token")
        private String token;
        @Expose
        @SerializedName("type")
        private String type;

        public String getToken() {
            return token;
        }

        public String getType() {
            return type;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * Currency appears both on User (currency, currency_symbol) and on its Company. The two are
     * separate fields filled from different keys, and nothing here keeps them in step.
     */
    public class User {
        /**
         * Field and accessor names keep the JSON's underscore form here. Renaming the accessors
         * would break callers that use them, while the JSON key stays fixed by the annotation.
         */
        @Expose
        @SerializedName("avg_rating")
        private Double avg_rating;
        @Expose
        @SerializedName("Company")
        private Company company;
        @Expose
        @SerializedName("currency")
        private String currency;
        @Expose
        @SerializedName("currency_symbol")
        private String currency_symbol;
        /**
         * dial_code and phone_no arrive as separate strings; nothing here joins them into one
         * number.
         */
        @Expose
        @SerializedName("dial_code")
        private String dialCode;
        @Expose
        @SerializedName("email")
        private String email;
        @Expose
        @SerializedName("first_name")
        private String firstName;
        @Expose
        @SerializedName("id")
        private String id;
        @Expose
        @SerializedName("image")
        private String image;
        /**
         * These flags are kept as raw strings with no default, unlike the vehicle flags on the
         * outer class, so null reaches callers when the keys are absent.
         */
        @Expose
        @SerializedName("is_outstation")
        private String isOutstation;
        @Expose
        @SerializedName("is_rental")
        private String isRental;
        @Expose
        @SerializedName("language")
        private String language;
        @Expose
        @SerializedName("language_name")
        private String language_name;
        @Expose
        @SerializedName("last_name")
        private String lastName;
        @Expose
        @SerializedName("payment_mode")
        private String paymentMode;
        @Expose
        @SerializedName("phone_no")
        private String phoneNo;
        @Expose
        @SerializedName("phone_verified")
        private String phoneVerified;
        /**
         * Null when driver_extra_fields is absent, so check it before iterating.
         */
        @Expose
        @SerializedName("driver_extra_fields")
        private List<ExtraField> extraFields = null;

        public Double getAvg_rating() {
            return avg_rating;
        }

        public Company getCompany() {
            return company;
        }

        public String getCurrency() {
            return currency;
        }

        public String getCurrency_symbol() {
            return currency_symbol;
        }

        public String getDialCode() {
            return dialCode;
        }

        public String getEmail() {
            return email;
        }

        public List<ExtraField> getExtraFields() {
            return extraFields;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getIsOutstation() {
            return isOutstation;
        }

        public String getIsRental() {
            return isRental;
        }

        public String getLanguage() {
            return language;
        }

        public String getLanguage_name() {
            return language_name;
        }

        public String getLastName() {
            return lastName;
        }

        public String getPaymentMode() {
            return paymentMode;
        }

        public String getPhoneNo() {
            return phoneNo;
        }

        public String getPhoneVerified() {
            return phoneVerified;
        }

        public void setAvg_rating(Double avg_rating) {
            this.avg_rating = avg_rating;
        }

        public void setCompany(Company company) {
            this.company = company;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setCurrency_symbol(String currency_symbol) {
            this.currency_symbol = currency_symbol;
        }

        public void setDialCode(String dialCode) {
            this.dialCode = dialCode;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setExtraFields(List<ExtraField> extraFields) {
            this.extraFields = extraFields;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setIsOutstation(String isOutstation) {
            this.isOutstation = isOutstation;
        }

        public void setIsRental(String isRental) {
            this.isRental = isRental;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        public void setLanguage_name(String language_name) {
            this.language_name = language_name;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public void setPaymentMode(String paymentMode) {
            this.paymentMode = paymentMode;
        }

        public void setPhoneNo(String phoneNo) {
            this.phoneNo = phoneNo;
        }

        public void setPhoneVerified(String phoneVerified) {
            this.phoneVerified = phoneVerified;
        }

        /**
         * One driver extra field, made of a key, a title, a value and an optional expiry. Unlike
         * the classes around it, it is declared Serializable.
         */
        public class ExtraField implements Serializable {
            @Expose
            @SerializedName("company_extra_field_id")
            private Integer companyExtraFieldId;
            /**
             * A boxed Long that is null when no expiry was sent; this class does not set or
             * convert its unit.
             */
            @Expose
            @SerializedName("expiry_date")
            private Long expiryDate;
            @Expose
            @SerializedName("field_key")
            private String fieldKey;
            @Expose
            @SerializedName("field_title")
            private String fieldTitle;
            @Expose
            @SerializedName("field_value")
            private String fieldValue;

            public Integer getCompanyExtraFieldId() {
                return companyExtraFieldId;
            }

            public Long getExpiryDate() {
                return expiryDate;
            }

            /**
             * No null default here, unlike getFieldTitle, so a missing field_key returns null.
             */
            public String getFieldKey() {
                        return fieldKey;
            }

            /**
             * Returns "" instead of null, so a missing field_title can be shown or concatenated
             * without a null check. For example, "Title: " + getFieldTitle() gives "Title: "
             * rather than "Title: null".
             */
            public String getFieldTitle() {
                if (fieldTitle == null)
                    return "";
                return fieldTitle;
            }

            /**
             * Returns the raw value, so a missing field_value reads as null.
             */
            public String getFieldValue() {
                return fieldValue;
            }

            public void setCompanyExtraFieldId(Integer companyExtraFieldId) {
                this.companyExtraFieldId = companyExtraFieldId;
            }

            public void setExpiryDate(Long expiryDate) {
                this.expiryDate = expiryDate;
            }

            public void setFieldKey(String fieldKey) {
                this.fieldKey = fieldKey;
            }

            public void setFieldTitle(String fieldTitle) {
                this.fieldTitle = fieldTitle;
            }

            public void setFieldValue(String fieldValue) {
                this.fieldValue = fieldValue;
            }
        }
    }

    /**
     * Vehicle details as sent. luggageCapacity is a String but noOfSeat is an Integer, so the two
     * need different handling when shown or compared, and noOfSeat is null when absent.
     */
    public class Vehicle {
        @Expose
        @SerializedName("brand_id")
        private String brandId;
        @Expose
        @SerializedName("case_id")
        private String caseId;
        @Expose
        @SerializedName("color")
        private String color;
        @Expose
        @SerializedName("id")
        private String id;
        @Expose
        @SerializedName("image")
        private String image;
        @Expose
        @SerializedName("luggage_capacity")
        private String luggageCapacity;
        @Expose
        @SerializedName("manufacturer")
        private String manufacturer;
        @Expose
        @SerializedName("model_id")
        private String modelId;
        @Expose
        @SerializedName("model_name")
        private String modelName;
        @Expose
        @SerializedName("no_of_seat")
        private Integer noOfSeat;
        @Expose
        @SerializedName("number_plate")
        private String numberPlate;
        @Expose
        @SerializedName("type_id")
        private String typeId;
        @Expose
        @SerializedName("type_name")
        private String typeName;

        public String getBrandId() {
            return brandId;
        }

        public String getCaseId() {
            return caseId;
        }

        public String getColor() {
            return color;
        }

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getLuggageCapacity() {
            return luggageCapacity;
        }

        public String getManufacturer() {
            return manufacturer;
        }

        public String getModelId() {
            return modelId;
        }

        public String getModelName() {
            return modelName;
        }

        public Integer getNoOfSeat() {
            return noOfSeat;
        }

        public String getNumberPlate() {
            return numberPlate;
        }

        public String getTypeId() {
            return typeId;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setBrandId(String brandId) {
            this.brandId = brandId;
        }

        public void setCaseId(String caseId) {
            this.caseId = caseId;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setLuggageCapacity(String luggageCapacity) {
            this.luggageCapacity = luggageCapacity;
        }

        public void setManufacturer(String manufacturer) {
            this.manufacturer = manufacturer;
        }

        public void setModelId(String modelId) {
            this.modelId = modelId;
        }

        public void setModelName(String modelName) {
            this.modelName = modelName;
        }

        public void setNoOfSeat(Integer noOfSeat) {
            this.noOfSeat = noOfSeat;
        }

        public void setNumberPlate(String numberPlate) {
            this.numberPlate = numberPlate;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }
    }
}
