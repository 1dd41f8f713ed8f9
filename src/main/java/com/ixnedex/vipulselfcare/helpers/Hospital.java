package com.ixnedex.vipulselfcare.helpers;

public class Hospital {

    /**
     * Tells a shared selection dialog which list it is showing, so the chosen index can be matched
     * back to the right source list.
     */
    public enum Attribute {
        PatientName,Type,State,City,



        /*HOSPITAL ATTRIBUTE*/
        AccountType,BankName,Patient,viewDocumentsList,

        /*HR SEARCH ATTRIBUTE*/

        hrSearchType,



        /*KEY MANAGEMENT MANAGER ATTRIBUTE*/
        membername,


        /* Add bills for Claim Form opd List */
        Claimtypedata,
        Provider,
        NetworkType,
        DocumentType,
        medicaldropdown,

        /*Query Module Attribute*/
        queryCategoryData,queryRelatedDate;

    }
}
