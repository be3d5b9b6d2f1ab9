package com.example.icexbuddyforpro;

public final class R {
    public static final class attr {
    }
    public static final class id {
        public static final int advantage_btn=2131165213;
        public static final int batch_txt=2131165211;
        public static final int batch_up_txt=2131165217;
        public static final int btn_send_advantage=2131165212;
        public static final int btn_send_upgrade=2131165218;
        public static final int call_ambulance=2131165192;
        public static final int call_btn=2131165186;
        public static final int call_child_helpline=2131165201;
        public static final int call_fire=2131165195;
        public static final int call_police=2131165189;
        public static final int call_women_helpline=2131165198;
        public static final int contact_txt=2131165210;
        public static final int contact_up_txt=2131165216;
        public static final int cust_btn=2131165205;
        public static final int emergency=2131165206;
        public static final int install_btn=2131165203;
        public static final int loyalty_btn=2131165207;
        public static final int menu_settings=2131165219;
        public static final int name_txt=2131165209;
        public static final int name_up_txt=2131165215;
        public static final int operator_call=2131165208;
        public static final int relativeLayout1=2131165184;
        public static final int robot=2131165202;
        public static final int textView1=2131165187;
        public static final int textView10=2131165200;
        public static final int textView2=2131165188;
        public static final int textView3=2131165190;
        public static final int textView4=2131165191;
        public static final int textView5=2131165193;
        public static final int textView6=2131165194;
        public static final int textView7=2131165196;
        public static final int textView8=2131165197;
        public static final int textView9=2131165199;
        public static final int uninstall_btn=2131165204;
        public static final int upgrade_btn=2131165214;
        public static final int write_email_btn=2131165185;
    }
    public static final class layout {
        public static final int customer_care=2130903040;
        public static final int emergencynumber=2130903041;
        public static final int home=2130903042;
        public static final int loyalty_advantage=2130903043;
        public static final int loyalty_prog=2130903044;
        public static final int loyalty_upgrade=2130903045;
    }
    public static final class menu {
        public static final int activity_home=2131099648;
    }
    public static final class string {
        public static final int app_name=2130968576;
        public static final int menu_settings=2130968577;
    }
    public static final class style {
        public static final int AppBaseTheme=2131034112;
        public static final int AppTheme=2131034113;
    }
}
