package com.almedex.gezginfest.ui.membership;

import java.io.Serializable;

/**
 * What the sign-up screens gather, handed on from screen to screen as MEMBER_REGISTRATION_DATA.
 */
public class MemberRegistrationData implements Serializable {
    public String fbToken;
    public String userEmail;
    public String userName;
    public String userPhone;
}
