/*
 * Holds one employee record as a Gson data object: each private field is bound to one JSON key by
 * @SerializedName, and Gson fills or reads those fields directly when converting between JSON and
 * this class. The fields cover personal details, job and shift settings, pay, leave, holiday,
 * appraisal, document, attendance and degree values, plus one list of emergency contact objects.
 * Most values, including counts, amounts, dates and coordinates, are kept as the exact text
 * received, so any arithmetic or date handling happens in the callers. The class has no logic of
 * its own: every accessor only reads or replaces one field, and no value is checked against
 * another.
 */
package com.solrivia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one is what Gson uses to create
 * instances. Gson then writes the fields reflectively and does not call the setters, so code added
 * to a setter would not run on parsed data. Instances are mutable and unsynchronized, so one
 * object shared between threads needs outside coordination.
 */
public class UserProfileModel {

    @SerializedName("ErrorMsg")
    @Expose
    private String ErrorMsg;
    /**
     * The value is text, not a Boolean, even though the key starts with "is". A JSON true read
     * into a String field by Gson becomes "true", so compare with equals instead of unboxing. An
     * absent key leaves null.
     */
    @SerializedName("isSalarystop")
    @Expose
    private String isSalarystop;
    /**
     * The value is kept as received with no date parsing, so its format depends on whoever fills
     * it. A null value is left out when Gson writes JSON with its default settings.
     */
    @SerializedName("DateTime")
    @Expose
    private String DateTime;
    @SerializedName("MethodName")
    @Expose
    private String MethodName;
    /**
     * Counts stored as strings need parsing before arithmetic. A JSON number 12 arrives as "12"
     * because Gson reads numbers into String fields as their literal text. Integer.parseInt throws
     * NumberFormatException for null or "".
     */
    @SerializedName("totalleaves")
    @Expose
    private String totalleaves;
    @SerializedName("AvailedLeaves")
    @Expose
    private String AvailedLeaves;
    /**
     * totalAvailed and totalRemaining are separate keys, and this class does not derive one from
     * the other or from totalleaves. Each holds only what was received, so they can disagree.
     */
    @SerializedName("totalAvailed")
    @Expose
    private String totalAvailed;
    @SerializedName("totalRemaining")
    @Expose
    private String totalRemaining;
    @SerializedName("UserID")
    @Expose
    private String UserID;
    /**
     * Although the key starts with "Is", the value is a String, unlike IsActive, which is a
     * Boolean. Checks on it must compare text rather than unbox.
     */
    @SerializedName("IsMobileUserChange")
    @Expose
    private String IsMobileUserChange;
    @SerializedName("Message")
    @Expose
    private String Message;
    @SerializedName("Name")
    @Expose
    private String Name;
    @SerializedName("ProfileImage")
    @Expose
    private String ProfileImage;
    /**
     * A boxed Boolean is null when the key is absent or the JSON value is null. Passing it
     * straight to an if statement then throws NullPointerException, so test with
     * Boolean.TRUE.equals(...) or check for null first.
     */
    @SerializedName("IsActive")
    @Expose
    private Boolean IsActive;
    /*
     *Personal Details
     * */
    @SerializedName("Title")
    @Expose
    private String Title;
    @SerializedName("FullAddress")
    @Expose
    private String FullAddress;
    @SerializedName("Gender")
    @Expose
    private String Gender;
    @SerializedName("EmailAddress")
    @Expose
    private String EmailAddress;
    @SerializedName("BirthDate")
    @Expose
    private String BirthDate;
    @SerializedName("CellPhone")
    @Expose
    private String CellPhone;
    @SerializedName("CNIC")
    @Expose
    private String CNIC;
    @SerializedName("HomePhone")
    @Expose
    private String HomePhone;
    @SerializedName("BloodGroup")
    @Expose
    private String BloodGroup;
    /**
     * This is a Boolean, while MStatus and MStatusID further down are separate String keys. The
     * class keeps no link between the three, so setting one leaves the others unchanged.
     */
    @SerializedName("MaritalStatus")
    @Expose
    private Boolean MaritalStatus;
    /*
    *Job Details ****
     */
    @SerializedName("EmployeeID")
    @Expose
    private String EmployeeID;
    @SerializedName("DepartmentID")
    @Expose
    private String DepartmentID;
    @SerializedName("Department")
    @Expose
    private String Department;
    @SerializedName("JobTitleID")
    @Expose
    private String JobTitleID;
    @SerializedName("JobTitle")
    @Expose
    private String JobTitle;
    @SerializedName("ImmediateBossID")
    @Expose
    private String ImmediateBossID;
    @SerializedName("ImmediateBoss")
    @Expose
    private String ImmediateBoss;
    @SerializedName("JobTypeID")
    @Expose
    private String JobTypeID;
    @SerializedName("JobType")
    @Expose
    private String JobType;
    @SerializedName("HireDate")
    @Expose
    private String HireDate;
    @SerializedName("DailyHours")
    @Expose
    private String DailyHours;
    @SerializedName("DaysPerWeek")
    @Expose
    private String DaysPerWeek;
    @SerializedName("ShiftID")
    @Expose
    private String ShiftID;
    @SerializedName("Shift")
    @Expose
    private String Shift;
    @SerializedName("Experience")
    @Expose
    private String Experience;
    @SerializedName("BasicSalary")
    @Expose
    private String BasicSalary;
    /**
     * Like the other Boolean flags, this holds three states: true, false, or null when the key was
     * not sent.
     */
    @SerializedName("AndroidService")
    @Expose
    private Boolean AndroidService;
    @SerializedName("NICExpireDate")
    @Expose
    private String NICExpireDate;
    @SerializedName("NoOfDaysForContractEmail")
    @Expose
    private String NoOfDaysForContractEmail;
    @SerializedName("ContractExpireDate")
    @Expose
    private String ContractExpireDate;
    @SerializedName("Remarks")
    @Expose
    private String Remarks;
    @SerializedName("ProbationPeriod")
    @Expose
    private String ProbationPeriod;
    @SerializedName("IsWebloginAllowed")
    @Expose
    private Boolean IsWebloginAllowed;
    @SerializedName("UserRole")
    @Expose
    private String UserRole;
    /**
     * The four disable flags for check-in, check-out, break-in and break-out are independent.
     * Nothing here rules out any combination, and any one of them can be null.
     */
    @SerializedName("CheckInIsDisable")
    @Expose
    private Boolean CheckInIsDisable;
    @SerializedName("CheckOutIsDisable")
    @Expose
    private Boolean CheckOutIsDisable;
    @SerializedName("BreakInIsDisable")
    @Expose
    private Boolean BreakInIsDisable;
    @SerializedName("BreakOutIsDisable")
    @Expose
    private Boolean BreakOutIsDisable;
    @SerializedName("GracePeriod")
    @Expose
    private String GracePeriod;
    @SerializedName("ReleaseDate")
    @Expose
    private String ReleaseDate;
    @SerializedName("LastPayPeriod")
    @Expose
    private String LastPayPeriod;
    @SerializedName("DateStart")
    @Expose
    private String DateStart;
    @SerializedName("ExtraAmount")
    @Expose
    private String ExtraAmount;
    @SerializedName("ExtraDays")
    @Expose
    private String ExtraDays;
    @SerializedName("IsReleased")
    @Expose
    private Boolean IsReleased;
    @SerializedName("Credit")
    @Expose
    private Boolean Credit;
    @SerializedName("IsDebited")
    @Expose
    private Boolean IsDebited;
    @SerializedName("IsGenerated")
    @Expose
    private Boolean IsGenerated;
    /**
     * Payperiod and LastPayPeriod are different keys, and the lowercase "p" in "Payperiod" must
     * match the JSON exactly. Each field holds its own text.
     */
    @SerializedName("Payperiod")
    @Expose
    private String Payperiod;
    /**
     * Amounts here are strings. NetSalary is not computed from BasicSalary, Allowances or
     * Deductions; each is stored as sent.
     */
    @SerializedName("NetSalary")
    @Expose
    private String NetSalary;
    @SerializedName("Allowances")
    @Expose
    private String Allowances;
    @SerializedName("Deductions")
    @Expose
    private String Deductions;
    @SerializedName("CreditAmount")
    @Expose
    private String CreditAmount;
    @SerializedName("DebitAmount")
    @Expose
    private String DebitAmount;
    @SerializedName("SeriesID")
    @Expose
    private String SeriesID;
    @SerializedName("AdjustedAmount")
    @Expose
    private String AdjustedAmount;
    @SerializedName("IsHRRole")
    @Expose
    private Boolean IsHRRole;
    @SerializedName("AppraisalDone")
    @Expose
    private String AppraisalDone;
    @SerializedName("AppraisalLeft")
    @Expose
    private String AppraisalLeft;
    @SerializedName("Color")
    @Expose
    private String Color;
    @SerializedName("BarcodeImage")
    @Expose
    private String BarcodeImage;
    @SerializedName("Logo")
    @Expose
    private String Logo;
    @SerializedName("TemplateName")
    @Expose
    private String TemplateName;
    /**
     * Coordinates are text. A JSON number 24.86 arrives as "24.86". Double.parseDouble throws
     * NullPointerException on null and NumberFormatException on "".
     */
    @SerializedName("Latitude")
    @Expose
    private String Latitude;
    @SerializedName("Longitude")
    @Expose
    private String Longitude;
    @SerializedName("Address")
    @Expose
    private String Address;
    /**
     * This key is declared as a String, so its JSON value must be a string, number, boolean or
     * null. If the JSON holds an array or object here, Gson throws JsonSyntaxException and the
     * whole parse fails. WorkingDaysList and EmployeeDocList follow the same rule.
     */
    @SerializedName("EmpJobHistory")
    @Expose
    private String EmpJobHistory;
    @SerializedName("WorkingDaysList")
    @Expose
    private String WorkingDaysList;
    @SerializedName("Days")
    @Expose
    private String Days;
    // Time
    @SerializedName("isCheckedIn")
    @Expose
    private boolean isCheckedIn;
    /**
     * This has the same primitive behaviour as isCheckedIn: it defaults to false and is always
     * written on serialization.
     */
    @SerializedName("isBreakedIn")
    @Expose
    private boolean isBreakedIn;
    /**
     * This and the two check-in flags below are boxed and may be null, unlike the two primitive
     * flags just above.
     */
    @SerializedName("AllowAndroidApp")
    @Expose
    private Boolean AllowAndroidApp;
    @SerializedName("AllowCheckin")
    @Expose
    private Boolean AllowCheckin;
    @SerializedName("AlldaysCheckin")
    @Expose
    private Boolean AlldaysCheckin;
    /**
     * The text is kept exactly as received. No splitting or validation happens in this class.
     */
    @SerializedName("AuthorizedCodes")
    @Expose
    private String AuthorizedCodes;
    @SerializedName("CurrentStatus")
    @Expose
    private String CurrentStatus;
    @SerializedName("CurrentStatusID")
    @Expose
    private String CurrentStatusID;
    @SerializedName("RecordTitle")
    @Expose
    private String RecordTitle;
    @SerializedName("RecordDescription")
    @Expose
    private String RecordDescription;
    @SerializedName("RecordDate")
    @Expose
    private String RecordDate;
    @SerializedName("DocumentName")
    @Expose
    private String DocumentName;
    /**
     * IntApprdDate and EditApprdDate are plain strings with no date handling here.
     */
    @SerializedName("IntApprdDate")
    @Expose
    private String IntApprdDate;
    @SerializedName("EditApprdDate")
    @Expose
    private String EditApprdDate;
    @SerializedName("IsAllowPaidLeave")
    @Expose
    private Boolean IsAllowPaidLeave;
    @SerializedName("PaidLeaveDays")
    @Expose
    private String PaidLeaveDays;
    @SerializedName("MachineName")
    @Expose
    private String MachineName;
    @SerializedName("IsAutoAttendance")
    @Expose
    private Boolean IsAutoAttendance;
    /**
     * SelectedEmployeeID and IsGetAllEmployees are independent fields. Setting one does not clear
     * or change the other.
     */
    @SerializedName("SelectedEmployeeID")
    @Expose
    private String SelectedEmployeeID;
    @SerializedName("IsGetAllEmployees")
    @Expose
    private Boolean IsGetAllEmployees;
    @SerializedName("AppraisalCycleID")
    @Expose
    private String AppraisalCycleID;
    @SerializedName("LastAppraisalDate")
    @Expose
    private String LastAppraisalDate;
    @SerializedName("MStatus")
    @Expose
    private String MStatus;
    @SerializedName("MStatusID")
    @Expose
    private String MStatusID;
    @SerializedName("EmployeeDocList")
    @Expose
    private String EmployeeDocList;
    @SerializedName("Appointment")
    @Expose
    private String Appointment;
    @SerializedName("Confirmation")
    @Expose
    private String Confirmation;
    /**
     * Experience1 is a separate key from Experience declared earlier, and Experience11 is another.
     * Gson fills each only from its exact key, so a value under one never appears in the others.
     */
    @SerializedName("Experience1")
    @Expose
    private String Experience1;
    @SerializedName("Uploaded")
    @Expose
    private String Uploaded;
    /**
     * Appointment1, Confirmation1 and Uploaded1 map to their own keys, separate from the
     * unsuffixed fields above.
     */
    @SerializedName("Appointment1")
    @Expose
    private String Appointment1;
    @SerializedName("Confirmation1")
    @Expose
    private String Confirmation1;
    @SerializedName("Experience11")
    @Expose
    private String Experience11;
    @SerializedName("Uploaded1")
    @Expose
    private String Uploaded1;
    @SerializedName("SampleCount")
    @Expose
    private String SampleCount;
    @SerializedName("Description")
    @Expose
    private String Description;
    /**
     * Weightage and Ratings are stored as text, so a caller combining them must parse each one and
     * handle null.
     */
    @SerializedName("Weightage")
    @Expose
    private String Weightage;
    @SerializedName("Ratings")
    @Expose
    private String Ratings;
    @SerializedName("LeadRemarks")
    @Expose
    private String LeadRemarks;
    @SerializedName("SelfRemarks")
    @Expose
    private String SelfRemarks;
    /**
     * NextHoliday and NextHolidayName are separate fields, and PreviousHoliday is separate from
     * PreviousHolidayName. Nothing checks that a date and its name belong together.
     */
    @SerializedName("NextHoliday")
    @Expose
    private String NextHoliday;
    @SerializedName("PreviousHoliday")
    @Expose
    private String PreviousHoliday;
    @SerializedName("NextHolidayName")
    @Expose
    private String NextHolidayName;
    @SerializedName("PreviousHolidayName")
    @Expose
    private String PreviousHolidayName;
    @SerializedName("Remaining")
    @Expose
    private String Remaining;
    @SerializedName("HolidaysTaken")
    @Expose
    private String HolidaysTaken;
    @SerializedName("ShiftHours")
    @Expose
    private String ShiftHours;
    @SerializedName("WorkingHours")
    @Expose
    private String WorkingHours;
    @SerializedName("LeaveAdjustment")
    @Expose
    private String LeaveAdjustment;
    @SerializedName("ManageLeaves")
    @Expose
    private String ManageLeaves;
    /**
     * ReqApproved1 and ReqReject1 are plain strings bound to their exact keys.
     */
    @SerializedName("ReqApproved1")
    @Expose
    private String ReqApproved1;
    @SerializedName("ReqReject1")
    @Expose
    private String ReqReject1;
   /**
    * The JSON key "EmployeeEmergencyList" differs from the field name, so the annotation alone
    * controls the mapping. Gson uses the field's generic type to build each element as an
    * EmployeeEmergencyContactList. An absent key leaves null, not an empty list, while a JSON []
    * gives an empty list.
    */
   @SerializedName("EmployeeEmergencyList")
   @Expose
   private List<EmployeeEmergencyContactList> employeeEmergencyContactLists;
    // degree
    @SerializedName("DegreeName")
    @Expose
    private String DegreeName;
    @SerializedName("DegreeTitle")
    @Expose
    private String DegreeTitle;
    @SerializedName("DegreeMatricSpecialization")
    @Expose
    private String DegreeMatricSpecialization;
    @SerializedName("DegreePassingYear")
    @Expose
    private String DegreePassingYear;
    @SerializedName("DegreePercentage")
    @Expose
    private String DegreePercentage;
    @SerializedName("DegreeBoard")
    @Expose
    private String DegreeBoard;

    /**
     * The identifier is returned as text, with no numeric conversion.
     */
    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    /**
     * This returns null when the "Name" key was absent.
     */
    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getGender() {
        return Gender;
    }

    public void setGender(String gender) {
        Gender = gender;
    }

    public String getBirthDate() {
        return BirthDate;
    }

    public void setBirthDate(String birthDate) {
        BirthDate = birthDate;
    }

    public String getCNIC() {
        return CNIC;
    }

    public void setCNIC(String CNIC) {
        this.CNIC = CNIC;
    }

    public String getBloodGroup() {
        return BloodGroup;
    }

    public void setBloodGroup(String bloodGroup) {
        BloodGroup = bloodGroup;
    }

    /**
     * The boxed value is returned as is and may be null.
     */
    public Boolean getMaritalStatus() {
        return MaritalStatus;
    }

    public void setMaritalStatus(Boolean maritalStatus) {
        MaritalStatus = maritalStatus;
    }

    public String getProfileImage() {
        return ProfileImage;
    }

    public void setProfileImage(String profileImage) {
        ProfileImage = profileImage;
    }

    /**
     * This accessor reads the field bound to "IsActive" even though its name drops the "Is". Gson
     * ignores accessor names, so renaming accessors never changes the JSON keys.
     */
    public Boolean getActive() {
        return IsActive;
    }

    public void setActive(Boolean active) {
        IsActive = active;
    }

    public String getFullAddress() {
        return FullAddress;
    }

    public void setFullAddress(String fullAddress) {
        FullAddress = fullAddress;
    }

    public String getEmailAddress() {
        return EmailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        EmailAddress = emailAddress;
    }

    public String getCellPhone() {
        return CellPhone;
    }

    public void setCellPhone(String cellPhone) {
        CellPhone = cellPhone;
    }

    public String getHomePhone() {
        return HomePhone;
    }

    public void setHomePhone(String homePhone) {
        HomePhone = homePhone;
    }

    public String getEmployeeID() {
        return EmployeeID;
    }

    public void setEmployeeID(String employeeID) {
        EmployeeID = employeeID;
    }

    public String getDepartmentID() {
        return DepartmentID;
    }

    public void setDepartmentID(String departmentID) {
        DepartmentID = departmentID;
    }

    public String getDepartment() {
        return Department;
    }

    public void setDepartment(String department) {
        Department = department;
    }

    public String getJobTitleID() {
        return JobTitleID;
    }

    public void setJobTitleID(String jobTitleID) {
        JobTitleID = jobTitleID;
    }

    public String getJobTitle() {
        return JobTitle;
    }

    public void setJobTitle(String jobTitle) {
        JobTitle = jobTitle;
    }

    public String getImmediateBossID() {
        return ImmediateBossID;
    }

    public void setImmediateBossID(String immediateBossID) {
        ImmediateBossID = immediateBossID;
    }

    public String getImmediateBoss() {
        return ImmediateBoss;
    }

    public void setImmediateBoss(String immediateBoss) {
        ImmediateBoss = immediateBoss;
    }

    public String getJobTypeID() {
        return JobTypeID;
    }

    public void setJobTypeID(String jobTypeID) {
        JobTypeID = jobTypeID;
    }

    public String getJobType() {
        return JobType;
    }

    public void setJobType(String jobType) {
        JobType = jobType;
    }

    public String getHireDate() {
        return HireDate;
    }

    public void setHireDate(String hireDate) {
        HireDate = hireDate;
    }

    public String getDailyHours() {
        return DailyHours;
    }

    public void setDailyHours(String dailyHours) {
        DailyHours = dailyHours;
    }

    public String getDaysPerWeek() {
        return DaysPerWeek;
    }

    public void setDaysPerWeek(String daysPerWeek) {
        DaysPerWeek = daysPerWeek;
    }

    public String getShiftID() {
        return ShiftID;
    }

    public void setShiftID(String shiftID) {
        ShiftID = shiftID;
    }

    public String getShift() {
        return Shift;
    }

    public void setShift(String shift) {
        Shift = shift;
    }

    public String getExperience() {
        return Experience;
    }

    public void setExperience(String experience) {
        Experience = experience;
    }

    /**
     * The salary is text. For example, "50000" must be parsed to the number 50000 before any
     * arithmetic. Null or "" cannot be parsed.
     */
    public String getBasicSalary() {
        return BasicSalary;
    }

    public void setBasicSalary(String basicSalary) {
        BasicSalary = basicSalary;
    }

    public Boolean getAndroidService() {
        return AndroidService;
    }

    public void setAndroidService(Boolean androidService) {
        AndroidService = androidService;
    }

    public String getNICExpireDate() {
        return NICExpireDate;
    }

    public void setNICExpireDate(String NICExpireDate) {
        this.NICExpireDate = NICExpireDate;
    }

    public String getNoOfDaysForContractEmail() {
        return NoOfDaysForContractEmail;
    }

    public void setNoOfDaysForContractEmail(String noOfDaysForContractEmail) {
        NoOfDaysForContractEmail = noOfDaysForContractEmail;
    }

    public String getContractExpireDate() {
        return ContractExpireDate;
    }

    public void setContractExpireDate(String contractExpireDate) {
        ContractExpireDate = contractExpireDate;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    public String getProbationPeriod() {
        return ProbationPeriod;
    }

    public void setProbationPeriod(String probationPeriod) {
        ProbationPeriod = probationPeriod;
    }

    /**
     * This returns the field bound to "IsWebloginAllowed". It may be null.
     */
    public Boolean getWebloginAllowed() {
        return IsWebloginAllowed;
    }

    public void setWebloginAllowed(Boolean webloginAllowed) {
        IsWebloginAllowed = webloginAllowed;
    }

    public String getUserRole() {
        return UserRole;
    }

    public void setUserRole(String userRole) {
        UserRole = userRole;
    }

    /**
     * The class computes nothing itself. For example, if a caller wants the remaining days from
     * "20" and an availed value of "5", it must parse both and subtract to get 15, or read the
     * separate totalRemaining value instead.
     */
    public String getTotalleaves() {
        return totalleaves;
    }

    public void setTotalleaves(String totalleaves) {
        this.totalleaves = totalleaves;
    }

    public String getAvailedLeaves() {
        return AvailedLeaves;
    }

    public void setAvailedLeaves(String availedLeaves) {
        AvailedLeaves = availedLeaves;
    }

    public String getTotalAvailed() {
        return totalAvailed;
    }

    public void setTotalAvailed(String totalAvailed) {
        this.totalAvailed = totalAvailed;
    }

    public String getTotalRemaining() {
        return totalRemaining;
    }

    public void setTotalRemaining(String totalRemaining) {
        this.totalRemaining = totalRemaining;
    }

    /**
     * The boxed flag may be null, so unboxing it directly can throw NullPointerException.
     */
    public Boolean getCheckInIsDisable() {
        return CheckInIsDisable;
    }

    public void setCheckInIsDisable(Boolean checkInIsDisable) {
        CheckInIsDisable = checkInIsDisable;
    }

    public Boolean getCheckOutIsDisable() {
        return CheckOutIsDisable;
    }

    public void setCheckOutIsDisable(Boolean checkOutIsDisable) {
        CheckOutIsDisable = checkOutIsDisable;
    }

    public Boolean getBreakInIsDisable() {
        return BreakInIsDisable;
    }

    public void setBreakInIsDisable(Boolean breakInIsDisable) {
        BreakInIsDisable = breakInIsDisable;
    }

    public Boolean getBreakOutIsDisable() {
        return BreakOutIsDisable;
    }

    public void setBreakOutIsDisable(Boolean breakOutIsDisable) {
        BreakOutIsDisable = breakOutIsDisable;
    }

    public String getGracePeriod() {
        return GracePeriod;
    }

    public void setGracePeriod(String gracePeriod) {
        GracePeriod = gracePeriod;
    }

    public String getReleaseDate() {
        return ReleaseDate;
    }

    public void setReleaseDate(String releaseDate) {
        ReleaseDate = releaseDate;
    }

    public String getLastPayPeriod() {
        return LastPayPeriod;
    }

    public void setLastPayPeriod(String lastPayPeriod) {
        LastPayPeriod = lastPayPeriod;
    }

    public String getDateStart() {
        return DateStart;
    }

    public void setDateStart(String dateStart) {
        DateStart = dateStart;
    }

    public String getExtraAmount() {
        return ExtraAmount;
    }

    public void setExtraAmount(String extraAmount) {
        ExtraAmount = extraAmount;
    }

    public String getExtraDays() {
        return ExtraDays;
    }

    public void setExtraDays(String extraDays) {
        ExtraDays = extraDays;
    }

    /**
     * This reads the field bound to "IsReleased". It may be null.
     */
    public Boolean getReleased() {
        return IsReleased;
    }

    public void setReleased(Boolean released) {
        IsReleased = released;
    }

    public Boolean getCredit() {
        return Credit;
    }

    public void setCredit(Boolean credit) {
        Credit = credit;
    }

    public Boolean getDebited() {
        return IsDebited;
    }

    public void setDebited(Boolean debited) {
        IsDebited = debited;
    }

    public Boolean getGenerated() {
        return IsGenerated;
    }

    public void setGenerated(Boolean generated) {
        IsGenerated = generated;
    }

    public String getPayperiod() {
        return Payperiod;
    }

    public void setPayperiod(String payperiod) {
        Payperiod = payperiod;
    }

    public String getNetSalary() {
        return NetSalary;
    }

    public void setNetSalary(String netSalary) {
        NetSalary = netSalary;
    }

    public String getAllowances() {
        return Allowances;
    }

    public void setAllowances(String allowances) {
        Allowances = allowances;
    }

    public String getDeductions() {
        return Deductions;
    }

    public void setDeductions(String deductions) {
        Deductions = deductions;
    }

    public String getCreditAmount() {
        return CreditAmount;
    }

    public void setCreditAmount(String creditAmount) {
        CreditAmount = creditAmount;
    }

    public String getDebitAmount() {
        return DebitAmount;
    }

    public void setDebitAmount(String debitAmount) {
        DebitAmount = debitAmount;
    }

    /**
     * Returns the raw string. Boolean.parseBoolean treats null and any text other than "true" (in
     * any case) as false.
     */
    public String getIsSalarystop() {
        return isSalarystop;
    }

    public void setIsSalarystop(String isSalarystop) {
        this.isSalarystop = isSalarystop;
    }

    public String getSeriesID() {
        return SeriesID;
    }

    public void setSeriesID(String seriesID) {
        SeriesID = seriesID;
    }

    public String getAdjustedAmount() {
        return AdjustedAmount;
    }

    public void setAdjustedAmount(String adjustedAmount) {
        AdjustedAmount = adjustedAmount;
    }

    /**
     * This reads the field bound to "IsHRRole". The value may be null.
     */
    public Boolean getHRRole() {
        return IsHRRole;
    }

    public void setHRRole(Boolean HRRole) {
        IsHRRole = HRRole;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getAppraisalDone() {
        return AppraisalDone;
    }

    public void setAppraisalDone(String appraisalDone) {
        AppraisalDone = appraisalDone;
    }

    public String getAppraisalLeft() {
        return AppraisalLeft;
    }

    public void setAppraisalLeft(String appraisalLeft) {
        AppraisalLeft = appraisalLeft;
    }

    public String getColor() {
        return Color;
    }

    public void setColor(String color) {
        Color = color;
    }

    public String getBarcodeImage() {
        return BarcodeImage;
    }

    public void setBarcodeImage(String barcodeImage) {
        BarcodeImage = barcodeImage;
    }

    public String getLogo() {
        return Logo;
    }

    public void setLogo(String logo) {
        Logo = logo;
    }

    public String getTemplateName() {
        return TemplateName;
    }

    public void setTemplateName(String templateName) {
        TemplateName = templateName;
    }

    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getEmpJobHistory() {
        return EmpJobHistory;
    }

    public void setEmpJobHistory(String empJobHistory) {
        EmpJobHistory = empJobHistory;
    }

    public String getWorkingDaysList() {
        return WorkingDaysList;
    }

    public void setWorkingDaysList(String workingDaysList) {
        WorkingDaysList = workingDaysList;
    }

    /**
     * ErrorMsg and Message are separate keys. Each is returned as stored, and either may be null.
     */
    public String getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        ErrorMsg = errorMsg;
    }

    public String getDays() {
        return Days;
    }

    public void setDays(String days) {
        Days = days;
    }

    public Boolean getAllowAndroidApp() {
        return AllowAndroidApp;
    }

    public void setAllowAndroidApp(Boolean allowAndroidApp) {
        AllowAndroidApp = allowAndroidApp;
    }

    public Boolean getAllowCheckin() {
        return AllowCheckin;
    }

    public void setAllowCheckin(Boolean allowCheckin) {
        AllowCheckin = allowCheckin;
    }

    public Boolean getAlldaysCheckin() {
        return AlldaysCheckin;
    }

    public void setAlldaysCheckin(Boolean alldaysCheckin) {
        AlldaysCheckin = alldaysCheckin;
    }

    public String getAuthorizedCodes() {
        return AuthorizedCodes;
    }

    public void setAuthorizedCodes(String authorizedCodes) {
        AuthorizedCodes = authorizedCodes;
    }

    public String getIsMobileUserChange() {
        return IsMobileUserChange;
    }

    public void setIsMobileUserChange(String isMobileUserChange) {
        IsMobileUserChange = isMobileUserChange;
    }

    public String getCurrentStatus() {
        return CurrentStatus;
    }

    public void setCurrentStatus(String currentStatus) {
        CurrentStatus = currentStatus;
    }

    public String getCurrentStatusID() {
        return CurrentStatusID;
    }

    public void setCurrentStatusID(String currentStatusID) {
        CurrentStatusID = currentStatusID;
    }

    public String getRecordTitle() {
        return RecordTitle;
    }

    public void setRecordTitle(String recordTitle) {
        RecordTitle = recordTitle;
    }

    public String getRecordDescription() {
        return RecordDescription;
    }

    public void setRecordDescription(String recordDescription) {
        RecordDescription = recordDescription;
    }

    public String getRecordDate() {
        return RecordDate;
    }

    public void setRecordDate(String recordDate) {
        RecordDate = recordDate;
    }

    public String getDocumentName() {
        return DocumentName;
    }

    public void setDocumentName(String documentName) {
        DocumentName = documentName;
    }

    public String getIntApprdDate() {
        return IntApprdDate;
    }

    public void setIntApprdDate(String intApprdDate) {
        IntApprdDate = intApprdDate;
    }

    public String getEditApprdDate() {
        return EditApprdDate;
    }

    public void setEditApprdDate(String editApprdDate) {
        EditApprdDate = editApprdDate;
    }

    /**
     * This reads the field bound to "IsAllowPaidLeave". PaidLeaveDays is held separately as text.
     */
    public Boolean getAllowPaidLeave() {
        return IsAllowPaidLeave;
    }

    public void setAllowPaidLeave(Boolean allowPaidLeave) {
        IsAllowPaidLeave = allowPaidLeave;
    }

    public String getPaidLeaveDays() {
        return PaidLeaveDays;
    }

    public void setPaidLeaveDays(String paidLeaveDays) {
        PaidLeaveDays = paidLeaveDays;
    }

    public String getMachineName() {
        return MachineName;
    }

    public void setMachineName(String machineName) {
        MachineName = machineName;
    }

    /**
     * This reads the field bound to "IsAutoAttendance". It may be null.
     */
    public Boolean getAutoAttendance() {
        return IsAutoAttendance;
    }

    public void setAutoAttendance(Boolean autoAttendance) {
        IsAutoAttendance = autoAttendance;
    }

    public String getSelectedEmployeeID() {
        return SelectedEmployeeID;
    }

    public void setSelectedEmployeeID(String selectedEmployeeID) {
        SelectedEmployeeID = selectedEmployeeID;
    }

    /**
     * This reads the field bound to "IsGetAllEmployees". The doubled "Get" in the name comes from
     * the field name.
     */
    public Boolean getGetAllEmployees() {
        return IsGetAllEmployees;
    }

    public void setGetAllEmployees(Boolean getAllEmployees) {
        IsGetAllEmployees = getAllEmployees;
    }

    public String getAppraisalCycleID() {
        return AppraisalCycleID;
    }

    public void setAppraisalCycleID(String appraisalCycleID) {
        AppraisalCycleID = appraisalCycleID;
    }

    public String getLastAppraisalDate() {
        return LastAppraisalDate;
    }

    public void setLastAppraisalDate(String lastAppraisalDate) {
        LastAppraisalDate = lastAppraisalDate;
    }

    public String getMStatus() {
        return MStatus;
    }

    public void setMStatus(String MStatus) {
        this.MStatus = MStatus;
    }

    public String getMStatusID() {
        return MStatusID;
    }

    public void setMStatusID(String MStatusID) {
        this.MStatusID = MStatusID;
    }

    public String getEmployeeDocList() {
        return EmployeeDocList;
    }

    public void setEmployeeDocList(String employeeDocList) {
        EmployeeDocList = employeeDocList;
    }

    public String getAppointment() {
        return Appointment;
    }

    public void setAppointment(String appointment) {
        Appointment = appointment;
    }

    public String getConfirmation() {
        return Confirmation;
    }

    public void setConfirmation(String confirmation) {
        Confirmation = confirmation;
    }

    public String getExperience1() {
        return Experience1;
    }

    public void setExperience1(String experience1) {
        Experience1 = experience1;
    }

    public String getUploaded() {
        return Uploaded;
    }

    public void setUploaded(String uploaded) {
        Uploaded = uploaded;
    }

    public String getAppointment1() {
        return Appointment1;
    }

    public void setAppointment1(String appointment1) {
        Appointment1 = appointment1;
    }

    public String getConfirmation1() {
        return Confirmation1;
    }

    public void setConfirmation1(String confirmation1) {
        Confirmation1 = confirmation1;
    }

    public String getExperience11() {
        return Experience11;
    }

    public void setExperience11(String experience11) {
        Experience11 = experience11;
    }

    public String getUploaded1() {
        return Uploaded1;
    }

    public void setUploaded1(String uploaded1) {
        Uploaded1 = uploaded1;
    }

    public String getSampleCount() {
        return SampleCount;
    }

    public void setSampleCount(String sampleCount) {
        SampleCount = sampleCount;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getWeightage() {
        return Weightage;
    }

    public void setWeightage(String weightage) {
        Weightage = weightage;
    }

    public String getRatings() {
        return Ratings;
    }

    public void setRatings(String ratings) {
        Ratings = ratings;
    }

    public String getLeadRemarks() {
        return LeadRemarks;
    }

    public void setLeadRemarks(String leadRemarks) {
        LeadRemarks = leadRemarks;
    }

    public String getSelfRemarks() {
        return SelfRemarks;
    }

    public void setSelfRemarks(String selfRemarks) {
        SelfRemarks = selfRemarks;
    }

    /**
     * Returns the stored list instance itself, so a caller that adds or removes elements changes
     * this object's contents.
     */
    public List<EmployeeEmergencyContactList> getEmployeeEmergencyContactLists() {
        return employeeEmergencyContactLists;
    }

    /**
     * Stores the caller's reference without copying it. Later changes to that list show up here,
     * and passing null clears the field.
     */
    public void setEmployeeEmergencyContactLists(List<EmployeeEmergencyContactList> employeeEmergencyContactLists) {
        this.employeeEmergencyContactLists = employeeEmergencyContactLists;
    }

    public String getShiftHours() {
        return ShiftHours;
    }

    public void setShiftHours(String shiftHours) {
        ShiftHours = shiftHours;
    }

    public String getWorkingHours() {
        return WorkingHours;
    }

    public void setWorkingHours(String workingHours) {
        WorkingHours = workingHours;
    }

    public String getLeaveAdjustment() {
        return LeaveAdjustment;
    }

    public void setLeaveAdjustment(String leaveAdjustment) {
        LeaveAdjustment = leaveAdjustment;
    }

    public String getManageLeaves() {
        return ManageLeaves;
    }

    public void setManageLeaves(String manageLeaves) {
        ManageLeaves = manageLeaves;
    }

    public String getReqApproved1() {
        return ReqApproved1;
    }

    public void setReqApproved1(String reqApproved1) {
        ReqApproved1 = reqApproved1;
    }

    public String getReqReject1() {
        return ReqReject1;
    }

    public void setReqReject1(String reqReject1) {
        ReqReject1 = reqReject1;
    }

    public String getNextHoliday() {
        return NextHoliday;
    }

    public void setNextHoliday(String nextHoliday) {
        NextHoliday = nextHoliday;
    }

    public String getPreviousHoliday() {
        return PreviousHoliday;
    }

    public void setPreviousHoliday(String previousHoliday) {
        PreviousHoliday = previousHoliday;
    }

    public String getNextHolidayName() {
        return NextHolidayName;
    }

    public void setNextHolidayName(String nextHolidayName) {
        NextHolidayName = nextHolidayName;
    }

    public String getPreviousHolidayName() {
        return PreviousHolidayName;
    }

    public void setPreviousHolidayName(String previousHolidayName) {
        PreviousHolidayName = previousHolidayName;
    }

    public String getRemaining() {
        return Remaining;
    }

    public void setRemaining(String remaining) {
        Remaining = remaining;
    }

    public String getHolidaysTaken() {
        return HolidaysTaken;
    }

    public void setHolidaysTaken(String holidaysTaken) {
        HolidaysTaken = holidaysTaken;
    }

    public String getDegreeName() {
        return DegreeName;
    }

    public void setDegreeName(String degreeName) {
        DegreeName = degreeName;
    }

    public String getDegreeTitle() {
        return DegreeTitle;
    }

    public void setDegreeTitle(String degreeTitle) {
        DegreeTitle = degreeTitle;
    }

    public String getDegreeMatricSpecialization() {
        return DegreeMatricSpecialization;
    }

    public void setDegreeMatricSpecialization(String degreeMatricSpecialization) {
        DegreeMatricSpecialization = degreeMatricSpecialization;
    }

    public String getDegreePassingYear() {
        return DegreePassingYear;
    }

    public void setDegreePassingYear(String degreePassingYear) {
        DegreePassingYear = degreePassingYear;
    }

    public String getDegreePercentage() {
        return DegreePercentage;
    }

    public void setDegreePercentage(String degreePercentage) {
        DegreePercentage = degreePercentage;
    }

    public String getDegreeBoard() {
        return DegreeBoard;
    }

    public void setDegreeBoard(String degreeBoard) {
        DegreeBoard = degreeBoard;
    }

    /**
     * Returns a primitive, so there is no null case. An absent key reads as false.
     */
    public boolean isCheckedIn() {
        return isCheckedIn;
    }

    /**
     * The new value is always written when Gson serializes the object, even when it is false.
     */
    public void setCheckedIn(boolean checkedIn) {
        isCheckedIn = checkedIn;
    }

    /**
     * This has the same primitive behaviour as isCheckedIn: false when the key was absent or null.
     */
    public boolean isBreakedIn() {
        return isBreakedIn;
    }

    public void setBreakedIn(boolean breakedIn) {
        isBreakedIn = breakedIn;
    }

    /**
     * Returns the raw text. No parsing or time-zone handling happens here.
     */
    public String getDateTime() {
        return DateTime;
    }

    public void setDateTime(String dateTime) {
        DateTime = dateTime;
    }

    /**
     * Returns the stored string, which is null unless it was set or received.
     */
    public String getMethodName() {
        return MethodName;
    }

    public void setMethodName(String methodName) {
        MethodName = methodName;
    }
}
