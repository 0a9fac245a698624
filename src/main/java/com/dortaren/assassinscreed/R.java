package com.dortaren.assassinscreed;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int back=0x7f020000;
        public static final int background=0x7f020001;
        public static final int book=0x7f020002;
        public static final int bookmarks=0x7f020003;
        public static final int icon=0x7f020004;
        public static final int mw3back=0x7f020005;
        public static final int next=0x7f020006;
        public static final int tools=0x7f020007;
    }
    public static final class id {
        public static final int CancelButton=0x7f05001f;
        public static final int EMailField=0x7f05001c;
        public static final int EMailLabel=0x7f05001b;
        public static final int RelativeLayout1=0x7f050004;
        public static final int SignupButtonGroup=0x7f05001d;
        public static final int SignupDialog=0x7f05001a;
        public static final int SubscribeButton=0x7f05001e;
        public static final int adView=0x7f050001;
        public static final int app_name=0x7f050006;
        public static final int back=0x7f050011;
        public static final int buttonSend=0x7f050019;
        public static final int content=0x7f050021;
        public static final int extra=0x7f050009;
        public static final int icon=0x7f050005;
        public static final int image=0x7f050016;
        public static final int infoLayout=0x7f050020;
        public static final int label=0x7f050007;
        public static final int layout_child=0x7f050014;
        public static final int layout_root=0x7f050013;
        public static final int linearLayout1=0x7f05000e;
        public static final int linearlayout=0x7f050003;
        public static final int listcategory=0x7f050002;
        public static final int listviewperso=0x7f050012;
        public static final int mailing=0x7f05000d;
        public static final int mainLayout=0x7f050000;
        public static final int menu=0x7f050008;
        public static final int next=0x7f050010;
        public static final int quitter=0x7f050022;
        public static final int rate=0x7f05000b;
        public static final int relativeLayout1=0x7f050015;
        public static final int send=0x7f050018;
        public static final int sousmenu=0x7f05000a;
        public static final int tell=0x7f05000c;
        public static final int text=0x7f050017;
        public static final int title=0x7f05000f;
    }
    public static final class layout {
        public static final int catergorylist=0x7f030000;
        public static final int contentlist=0x7f030001;
        public static final int contentmenu=0x7f030002;
        public static final int contentviewlist=0x7f030003;
        public static final int custom_dialog=0x7f030004;
        public static final int dialog=0x7f030005;
        public static final int info=0x7f030006;
        public static final int infocontentlist=0x7f030007;
        public static final int list=0x7f030008;
        public static final int main=0x7f030009;
        public static final int menu=0x7f03000a;
        public static final int mylist=0x7f03000b;
    }
    public static final class string {
        public static final int admob_key=0x7f04000e;
        public static final int app_name=0x7f040000;
        public static final int mc_api_key=0x7f040005;
        public static final int mc_api_url=0x7f04000f;
        public static final int mc_dialog_address=0x7f04000b;
        public static final int mc_dialog_cancel=0x7f04000d;
        public static final int mc_dialog_hint=0x7f04000c;
        public static final int mc_dialog_subscribe=0x7f04000a;
        public static final int mc_dialog_title=0x7f040007;
        public static final int mc_dialog_uploading_desc=0x7f040009;
        public static final int mc_dialog_uploading_title=0x7f040008;
        public static final int mc_list_id=0x7f040006;
        public static final int next=0x7f040002;
        public static final int previous=0x7f040001;
        public static final int send=0x7f040004;
        public static final int tell=0x7f040003;
    }
}
