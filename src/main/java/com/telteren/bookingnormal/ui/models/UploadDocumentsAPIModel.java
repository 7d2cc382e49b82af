/*
 * Gson data classes for a response with four lists: required documents, operational areas,
 * operators and company-defined extra fields. Each list is read from the JSON key on its field.
 * Nested types hang off their parents as inner classes, e.g. ExtraField holds ConfigJson, which
 * holds Option, which holds Depend. Document additionally keeps a picked File, an expiry value and
 * an image flag, which are set through setters after parsing. One Document object therefore pairs
 * the server's requirement with the local choice made for it.
 */
package com.telteren.bookingnormal.ui.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UploadDocumentsAPIModel implements Serializable {
    /**
     * Declared as ArrayList rather than List, so Gson builds an ArrayList and callers get the
     * concrete type; null when "Documents" is absent.
     */
    @Expose
    @SerializedName("Documents")
    private ArrayList<Document> documents = null;

    /**
     * The area and extra-field lists have no setters in this class, so parsing is what fills them;
     * each list stays null when its key is missing.
     */
    @Expose
    @SerializedName("operational_area_list")
    private List<OperationalArea> operationalAreaList = null;

    @Expose
    @SerializedName("operator_list")
    private List<Operator> operatorList = null;

    @Expose
    @SerializedName("extra_fields")
    private List<ExtraField> extraFieldList = null;

    public ArrayList<Document> getDocuments() {
        return documents;
    }

    public List<ExtraField> getExtraFieldList() {
        return extraFieldList;
    }

    public List<OperationalArea> getOperationalAreaList() {
        return operationalAreaList;
    }

    public List<Operator> getOperatorList() {
        return operatorList;
    }

    public void setDocuments(ArrayList<Document> documents) {
        this.documents = documents;
    }

    public void setOperatorList(List<Operator> operatorList) {
        this.operatorList = operatorList;
    }

    /**
     * A form field defined by the company. field_type, is_expiry and is_mandatory arrive as
     * Integer codes rather than booleans, and any of them is null when missing. Check for null
     * before unboxing, and compare codes with equals.
     */
    public class ExtraField implements Serializable {

        @Expose
        @SerializedName("company_extra_field_id")
        private Integer companyExtraFieldId;
        /**
         * Nested object parsed from "config_json"; null when the field has no configuration.
         */
        @Expose
        @SerializedName("config_json")
        private ConfigJson configJson;
        @Expose
        @SerializedName("field_description")
        private String fieldDescription;
        @Expose
        @SerializedName("field_key")
        private String fieldKey;
        @Expose
        @SerializedName("field_title")
        private String fieldTitle;
        @Expose
        @SerializedName("field_type")
        private Integer fieldType;
        @Expose
        @SerializedName("is_expiry")
        private Integer isExpiry;
        @Expose
        @SerializedName("is_mandatory")
        private Integer isMandatory;

        public Integer getCompanyExtraFieldId() {
            return companyExtraFieldId;
        }

        public ConfigJson getConfigJson() {
            return configJson;
        }

        public String getFieldDescription() {
            return fieldDescription;
        }

        public String getFieldKey() {
            return fieldKey;
        }

        public String getFieldTitle() {
            return fieldTitle;
        }

        public Integer getFieldType() {
            return fieldType;
        }

        public Integer getIsExpiry() {
            return isExpiry;
        }

        public Integer getIsMandatory() {
            return isMandatory;
        }

        public void setCompanyExtraFieldId(Integer companyExtraFieldId) {
            this.companyExtraFieldId = companyExtraFieldId;
        }

        public void setConfigJson(ConfigJson configJson) {
            this.configJson = configJson;
        }

        public void setFieldDescription(String fieldDescription) {
            this.fieldDescription = fieldDescription;
        }

        public void setFieldKey(String fieldKey) {
            this.fieldKey = fieldKey;
        }

        public void setFieldTitle(String fieldTitle) {
            this.fieldTitle = fieldTitle;
        }

        public void setFieldType(Integer fieldType) {
            this.fieldType = fieldType;
        }

        public void setIsExpiry(Integer isExpiry) {
            this.isExpiry = isExpiry;
        }

        public void setIsMandatory(Integer isMandatory) {
            this.isMandatory = isMandatory;
        }

        /**
         * display_order is boxed, so a comparator that sorts fields by it must handle null.
         * options lists the choices and is null when the key is absent.
         */
        public class ConfigJson implements Serializable {


            @Expose
            @SerializedName("display_order")
            private Integer displayOrder;
            @Expose
            @SerializedName("options")
            private List<Option> options = null;

            public Integer getDisplayOrder() {
                return displayOrder;
            }

            public List<Option> getOptions() {
                return options;
            }

            public void setDisplayOrder(Integer displayOrder) {
                this.displayOrder = displayOrder;
            }

            public void setOptions(List<Option> options) {
                this.options = options;
            }

            /**
             * One choice inside options. depend is null when the option has no "depend" key.
             */
            public class Option implements Serializable {


                @Expose
                @SerializedName("depend")
                private Depend depend;
                @Expose
                @SerializedName("id")
                private String id;
                @Expose
                @SerializedName("title")
                private String title;

                public Depend getDepend() {
                    return depend;
                }

                public String getId() {
                    return id;
                }

                public String getTitle() {
                    return title;
                }

                public void setDepend(Depend depend) {
                    this.depend = depend;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                /**
                 * id is a String while type is an Integer code; both are null when missing, so
                 * unboxing type needs a null check first.
                 */
                public class Depend implements Serializable {


                    @Expose
                    @SerializedName("id")
                    private String id;
                    @Expose
                    @SerializedName("type")
                    private Integer type;

                    public String getId() {
                        return id;
                    }

                    public Integer getType() {
                        return type;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    public void setType(Integer type) {
                        this.type = type;
                    }

                }
            }
        }
    }

    /**
     * Read-only after parsing: there are only getters, so full_name, id and phone_number come
     * solely from the JSON.
     */
    public class Operator implements Serializable {
        @Expose
        @SerializedName("full_name")
        private String fullName;
        @Expose
        @SerializedName("id")
        private String id;
        @Expose
        @SerializedName("phone_number")
        private String phoneNumber;

        public String getFullName() {
            return fullName;
        }

        public String getId() {
            return id;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }
    }

    /**
     * is_primary is kept as a String, so a check needs a string comparison. Gson converts a JSON
     * boolean or number into its text here, so true becomes "true".
     */
    public class OperationalArea implements Serializable {


        @Expose
        @SerializedName("company_id")
        private String companyId;
        @Expose
        @SerializedName("company_name")
        private String companyName;
        @Expose
        @SerializedName("is_primary")
        private String isPrimary;

        public String getCompanyId() {
            return companyId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getIsPrimary() {
            return isPrimary;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setIsPrimary(String isPrimary) {
            this.isPrimary = isPrimary;
        }

    }

    /**
     * Document requirement. id, title and is_has_expiry carry SerializedName keys. The fields below do not,
     * and only the setters fill them.
     */
    public class Document implements Serializable {
        @Expose
        @SerializedName("id")
        private String id;
        @Expose
        @SerializedName("title")
        private String title;
        @Expose
        @SerializedName("is_has_expiry")
        private Boolean is_has_expiry;

        /**
         * Boxed Long, so it stays null until setExpiryDate gives it a value.
         */
        private Long expiryDate;

        /**
         * java.io.File is Serializable, so Java serialization of a Document keeps this path but
         * not the file's contents.
         */
        private File fileDocument;

        /**
         * Primitive, so it reads false until setImageFile(true) is called.
         */
        private boolean isImageFile;

        public Long getExpiryDate() {
            return expiryDate;
        }


        public void setExpiryDate(Long expiryDate) {
            this.expiryDate = expiryDate;
        }

        public void setTitle(String title) {


            this.title = title;

        }


        public File getFileDocument() {
            return fileDocument;
        }

        public void setFileDocument(File fileDocument) {
            this.fileDocument = fileDocument;
        }

        /**
         * The setter is named setImageFile while the getter is isImageFile, following the
         * JavaBeans pattern for a boolean property.
         */
        public void setImageFile(boolean imageFile) {
            isImageFile = imageFile;
        }

        public String getTitle() {

            return title;

        }


        public String getId() {

            return id;

        }


        /**
         * Boxed, so it returns null when "is_has_expiry" is missing; unboxing it in a condition
         * then throws NullPointerException.
         */
        public Boolean getIs_has_expiry() {

            return is_has_expiry;

        }

        public void setId(String id) {

            this.id = id;

        }


        public boolean isImageFile() {

            return isImageFile;

        }

        public void setIs_has_expiry(Boolean is_has_expiry) {

            this.is_has_expiry = is_has_expiry;

        }

    }
}
