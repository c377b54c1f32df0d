/*
 * Describes one package in the points mall: id, type and type name, amount text, cost, remaining
 * count and an enabled flag.
 */
package com.prisatro.smarty.entity;

import java.io.Serializable;

/**
 * 积分商城中的一个套餐
 */
public class PackageInfo implements Serializable {
    private String packageId;
    /**
     * packageType and packageTypeName are public, so other code can write them directly without
     * going through the setters.
     */
    public String packageType;
    /**
     * Starts non-null, so reading it before any set does not return null, but
     * setPackageTypeName(null) can still make it null.
     */
    public String packageTypeName = "";
    private String amount;
    /**
     * cost and remain are ints that default to 0 if never set.
     */
    private int cost;
    private int remain;
    /**
     * Defaults to false when never set.
     */
    private boolean enabled;

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public String getPackageType() {
        return packageType;
    }

    public void setPackageType(String packageType) {
        this.packageType = packageType;
    }

    public String getPackageTypeName() {
        return packageTypeName;
    }

    public void setPackageTypeName(String packageTypeName) {
        this.packageTypeName = packageTypeName;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public int getCost() {
        return cost;
    }

    public void setCost(int cost) {
        this.cost = cost;
    }

    public int getRemain() {
        return remain;
    }

    public void setRemain(int remain) {
        this.remain = remain;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
