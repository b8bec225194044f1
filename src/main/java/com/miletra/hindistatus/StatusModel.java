/*
 * Holds one status row: its database id, the status text, and the favourite flag stored as a
 * String. StatusListActivity copies these fields into new instances when it appends pages.
 */
package com.miletra.hindistatus;

public class StatusModel {
    int id;
    String Status, IsFevourite;

    //parameretised Constructor
    public StatusModel(int id, String status, String IsFevourite) {
        this.id = id;
        Status = status;
        this.IsFevourite = IsFevourite;
    }

    public int getId() {
        return id;
    }
    //Getter-Setter methods
    public void setId(int id) {
        this.id = id;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getIsFevourite() {
        return IsFevourite;
    }

    public void setIsFevourite(String IsFevourite) {
        this.IsFevourite = IsFevourite;
    }

}
