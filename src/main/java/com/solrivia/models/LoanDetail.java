/*
 * Represents a loan entry and, through three lists of the same class, the collections a loan
 * response carries, so one type serves both as a single record and as a container. Gson fills the
 * nested lists recursively, building a LoanDetail per element; accessors just get and set fields,
 * handing out and storing lists by reference. Amounts use double while Paid, RemainingInstallments
 * and LoanSettled are int.
 */
package com.solrivia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoanDetail {

    @SerializedName("ID")
    @Expose
    private int ID;
    /**
     * Amount and AmountRequired are separate doubles; nothing here derives one from the other or
     * from Paid and Remaining.
     */
    @SerializedName("Amount")
    @Expose
    private double Amount;
    @SerializedName("LoanTypeName")
    @Expose
    private String LoanTypeName;
    @SerializedName("AmountRequired")
    @Expose
    private double AmountRequired;
    @SerializedName("LoanStartDate")
    @Expose
    private String LoanStartDate;
    @SerializedName("InstallmentDate")
    @Expose
    private String InstallmentDate;
    @SerializedName("Status")
    @Expose
    private String Status;
    /**
     * LoanWaiverDates is a single unsplit string, unlike loanWaiver, which is a list of LoanDetail
     * objects.
     */
    @SerializedName("LoanWaiverDates")
    @Expose
    private String LoanWaiverDates;
    /**
     * A list is null when its key is absent, so callers must null-check before iterating, while an
     * empty JSON array gives an empty list; these three keys start lowercase, unlike the scalar
     * keys.
     */
    @SerializedName("loanStatusList")
    @Expose
    private List<LoanDetail> loanStatusList;

    @SerializedName("loanWaiver")
    @Expose
    private List<LoanDetail> loanWaiver;
    @SerializedName("loanlst")
    @Expose
    private List<LoanDetail> loanlst;
    /**
     * Paid is int, so a value such as 1500.5 makes Gson throw on parse, while Remaining, a double,
     * would accept it.
     */
    @SerializedName("Paid")
    @Expose
    private int Paid;
    @SerializedName("Remaining")
    @Expose
    private double Remaining;
    @SerializedName("RemainingInstallments")
    @Expose
    private int RemainingInstallments;
    /**
     * LoanSettled is an int rather than a boolean, and it reads 0 when the key is absent.
     */
    @SerializedName("LoanSettled")
    @Expose
    private int LoanSettled;


    public int getPaid() {
        return Paid;
    }

    public void setPaid(int paid) {
        Paid = paid;
    }

    public double getRemaining() {
        return Remaining;
    }

    public void setRemaining(double remaining) {
        Remaining = remaining;
    }

    public int getRemainingInstallments() {
        return RemainingInstallments;
    }

    public void setRemainingInstallments(int remainingInstallments) {
        RemainingInstallments = remainingInstallments;
    }

    public int getLoanSettled() {
        return LoanSettled;
    }

    public void setLoanSettled(int loanSettled) {
        LoanSettled = loanSettled;
    }

    public double getAmountRequired() {
        return AmountRequired;
    }

    public void setAmountRequired(double amountRequired) {
        AmountRequired = amountRequired;
    }


    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public double getAmount() {
        return Amount;
    }

    public void setAmount(double amount) {
        Amount = amount;
    }

    public String getLoanTypeName() {
        return LoanTypeName;
    }

    public void setLoanTypeName(String loanTypeName) {
        LoanTypeName = loanTypeName;
    }

    public String getLoanStartDate() {
        return LoanStartDate;
    }

    public void setLoanStartDate(String loanStartDate) {
        LoanStartDate = loanStartDate;
    }

    public List<LoanDetail> getLoanWaiver() {
        return loanWaiver;
    }

    public void setLoanWaiver(List<LoanDetail> loanWaiver) {
        this.loanWaiver = loanWaiver;
    }

    public List<LoanDetail> getLoanlst() {
        return loanlst;
    }

    public void setLoanlst(List<LoanDetail> loanlst) {
        this.loanlst = loanlst;
    }

    public String getInstallmentDate() {
        return InstallmentDate;
    }

    public void setInstallmentDate(String installmentDate) {
        InstallmentDate = installmentDate;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public List<LoanDetail> getLoanStatusList() {
        return loanStatusList;
    }

    public void setLoanStatusList(List<LoanDetail> loanStatusList) {
        this.loanStatusList = loanStatusList;
    }

    public String getLoanWaiverDates() {
        return LoanWaiverDates;
    }

    public void setLoanWaiverDates(String loanWaiverDates) {
        LoanWaiverDates = loanWaiverDates;
    }
}
