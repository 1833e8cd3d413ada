package com.melvaza.shoppingcart;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
	public static final class anim {
		public static final int rotate = 0x7f040000;
	}
	public static final class attr {
	}
	public static final class dimen {
		public static final int activity_horizontal_margin = 0x7f060000;
		public static final int activity_vertical_margin = 0x7f060001;
	}
	public static final class drawable {
		public static final int action_about = 0x7f020000;
		public static final int bakery = 0x7f020001;
		public static final int cart2 = 0x7f020002;
		public static final int clean = 0x7f020003;
		public static final int content_discard = 0x7f020004;
		public static final int content_email = 0x7f020005;
		public static final int content_new = 0x7f020006;
		public static final int dairy = 0x7f020007;
		public static final int drink = 0x7f020008;
		public static final int frozen = 0x7f020009;
		public static final int fruits = 0x7f02000a;
		public static final int help1 = 0x7f02000b;
		public static final int help2 = 0x7f02000c;
		public static final int help3 = 0x7f02000d;
		public static final int help4 = 0x7f02000e;
		public static final int horizontal_line = 0x7f02000f;
		public static final int ic_action_star = 0x7f020010;
		public static final int ic_launcher = 0x7f020011;
		public static final int legumes = 0x7f020012;
		public static final int meat = 0x7f020013;
		public static final int milk = 0x7f020014;
		public static final int personal = 0x7f020015;
		public static final int sauce = 0x7f020016;
		public static final int sauces = 0x7f020017;
		public static final int shoppinglist_red = 0x7f020018;
		public static final int vegetables = 0x7f020019;
	}
	public static final class id {
		public static final int action_addCustom = 0x7f0a0036;
		public static final int action_deleteall = 0x7f0a0035;
		public static final int action_favourites = 0x7f0a0030;
		public static final int action_gotocart = 0x7f0a0031;
		public static final int action_info = 0x7f0a0032;
		public static final int action_mail = 0x7f0a0034;
		public static final int action_tutorial = 0x7f0a0033;
		public static final int adialog_addCustom_editText1 = 0x7f0a0027;
		public static final int button1 = 0x7f0a0004;
		public static final int button10 = 0x7f0a0012;
		public static final int button11 = 0x7f0a0015;
		public static final int button12 = 0x7f0a0017;
		public static final int button2 = 0x7f0a0006;
		public static final int button3 = 0x7f0a0005;
		public static final int button4 = 0x7f0a0008;
		public static final int button5 = 0x7f0a0003;
		public static final int button6 = 0x7f0a000c;
		public static final int button7 = 0x7f0a000d;
		public static final int button8 = 0x7f0a000f;
		public static final int button9 = 0x7f0a0010;
		public static final int category_addedAnimView = 0x7f0a0001;
		public static final int category_listview1 = 0x7f0a0000;
		public static final int dialogButtonCancel = 0x7f0a0025;
		public static final int dialogButtonOK = 0x7f0a0026;
		public static final int dialog_addCustom_ButtonCancel = 0x7f0a0028;
		public static final int dialog_addCustom_ButtonOK = 0x7f0a0029;
		public static final int imageView1 = 0x7f0a002b;
		public static final int linearLayout1 = 0x7f0a0024;
		public static final int listItem_cart_checkBox1 = 0x7f0a002d;
		public static final int listItem_cart_imageViewLine = 0x7f0a002f;
		public static final int listItem_cart_textView1 = 0x7f0a002e;
		public static final int listItem_textView1 = 0x7f0a002c;
		public static final int myfivepanelpager = 0x7f0a002a;
		public static final int relativeLayout1 = 0x7f0a0021;
		public static final int scrollView1 = 0x7f0a0002;
		public static final int shoppinglist_listview1 = 0x7f0a0020;
		public static final int tableLayout1 = 0x7f0a001b;
		public static final int tableRow1 = 0x7f0a001c;
		public static final int tableRow2 = 0x7f0a001d;
		public static final int tableRow3 = 0x7f0a001e;
		public static final int tableRow4 = 0x7f0a001f;
		public static final int textView1 = 0x7f0a000a;
		public static final int textView10 = 0x7f0a0013;
		public static final int textView11 = 0x7f0a0018;
		public static final int textView12 = 0x7f0a0019;
		public static final int textView2 = 0x7f0a0007;
		public static final int textView3 = 0x7f0a0009;
		public static final int textView4 = 0x7f0a000b;
		public static final int textView5 = 0x7f0a000e;
		public static final int textView6 = 0x7f0a001a;
		public static final int textView7 = 0x7f0a0011;
		public static final int textView8 = 0x7f0a0014;
		public static final int textView9 = 0x7f0a0016;
		public static final int timePicker1 = 0x7f0a0022;
		public static final int timePicker2 = 0x7f0a0023;
	}
	public static final class layout {
		public static final int activity_category = 0x7f030000;
		public static final int activity_main = 0x7f030001;
		public static final int activity_maintry = 0x7f030002;
		public static final int activity_shoppinglist = 0x7f030003;
		public static final int dialog_add = 0x7f030004;
		public static final int dialog_addcustom = 0x7f030005;
		public static final int help = 0x7f030006;
		public static final int help1 = 0x7f030007;
		public static final int help2 = 0x7f030008;
		public static final int help3 = 0x7f030009;
		public static final int help4 = 0x7f03000a;
		public static final int list_item = 0x7f03000b;
		public static final int listitem_cart = 0x7f03000c;
	}
	public static final class menu {
		public static final int category = 0x7f090000;
		public static final int favourites = 0x7f090001;
		public static final int main = 0x7f090002;
		public static final int shoppinglist = 0x7f090003;
	}
	public static final class raw {
		public static final int data = 0x7f050000;
	}
	public static final class string {
		public static final int action_add = 0x7f070005;
		public static final int action_deleteall = 0x7f070006;
		public static final int action_favourites = 0x7f070007;
		public static final int action_gotocart = 0x7f070001;
		public static final int action_info = 0x7f070003;
		public static final int action_mail = 0x7f070004;
		public static final int action_tutorial = 0x7f070002;
		public static final int app_about = 0x7f070014;
		public static final int app_addfavourites = 0x7f070011;
		public static final int app_cancel = 0x7f070013;
		public static final int app_confirmDeleteAllMessage = 0x7f07000f;
		public static final int app_confirmDeleteAllTitle = 0x7f07000e;
		public static final int app_confirmDeleteMessage = 0x7f07000d;
		public static final int app_confirmDeleteTitle = 0x7f07000c;
		public static final int app_itemAdded = 0x7f070010;
		public static final int app_lang = 0x7f070008;
		public static final int app_listEmpty = 0x7f070009;
		public static final int app_listTitle = 0x7f07000a;
		public static final int app_name = 0x7f070000;
		public static final int app_ok = 0x7f070012;
		public static final int app_title_dialogAddCustom = 0x7f07000b;
		public static final int category_bakery = 0x7f070017;
		public static final int category_basic = 0x7f07001d;
		public static final int category_celaning = 0x7f070020;
		public static final int category_dairy = 0x7f070019;
		public static final int category_drinks = 0x7f07001c;
		public static final int category_frozen = 0x7f07001e;
		public static final int category_fruits = 0x7f070015;
		public static final int category_legumes = 0x7f07001b;
		public static final int category_meat = 0x7f070018;
		public static final int category_personal = 0x7f07001f;
		public static final int category_sauces = 0x7f07001a;
		public static final int category_vegetables = 0x7f070016;
	}
	public static final class style {
		public static final int AppBaseTheme = 0x7f080000;
		public static final int AppTheme = 0x7f080001;
		public static final int addDialogTheme = 0x7f080002;
	}
}
