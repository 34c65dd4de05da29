/*
 * Groups integer resource identifiers into nested holders by kind; none of the classes can be
 * instantiated, so the values are reached only as static constants.
 */
package library.core.base;

public final class AppResources
{
	/**
	 * Private constructor keeps the outer class a pure namespace.
	 */
	private AppResources() {}

	public static final class IntegerIds {

		/**
		 * Each field here is a compile-time constant, so the number is copied into the class file
		 * of any code that reads it; such callers must be recompiled to see a changed value.
		 */
		public static final int integerValueId = 2131755008;

		private IntegerIds() {}

	}

	/**
	 * Several names (icon, root, label, text, check, container) recur in the theme group, but no
	 * code here links the two groups.
	 */
	public static final class AttrIds {

		public static final int primaryViewId = 2131821294;

		public static final int secondaryViewId = 2131820637;

		public static final int titleViewId = 2131821037;

		public static final int iconViewId = 2131820634;

		public static final int rootViewId = 2131820627;

		public static final int labelViewId = 2131820631;

		public static final int buttonViewId = 2131820635;

		public static final int footerViewId = 2131820648;

		public static final int imageViewId = 2131820638;

		public static final int textViewId = 2131820628;

		public static final int checkViewId = 2131820630;

		public static final int progressViewId = 2131820636;

		public static final int headerViewId = 2131821295;

		public static final int containerViewId = 2131820629;

		private AttrIds() {}

	}

	public static final class StyleIds {

		public static final int styleValueId = 2131886321;

		private StyleIds() {}

	}

	public static final class ThemeIds {

		public static final int themeIconId = 2132017166;

		public static final int themeRootId = 2132017157;

		public static final int themeLabelId = 2132017162;

		public static final int themeTextId = 2132017158;

		public static final int themeCheckId = 2132017161;

		public static final int themeContainerId = 2132017159;

		private ThemeIds() {}

	}

}
