/*
 * Holds the name, suggestion and email entered on the feedback screen. Each field is null until
 * its setter runs, and SuggestionActivity sets all three on every save tap.
 */
package com.miletra.hindistatus;

public class SuggestionModel {

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getSuggestion() {
        return Suggestion;
    }

    public void setSuggestion(String suggestion) {
        Suggestion = suggestion;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    private String Name,Suggestion,Email;

}
