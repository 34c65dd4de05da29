/*
 * Builds a consent dialog body entirely in code, stacked vertically: a title, a caller-supplied
 * content view, a thin strip, a row of inline text pieces, and an agree/disagree pair whose look
 * depends on style. Each text, color, size and background comes from the static
 * DialogManager.options when it is non-null and the relevant field is set, and otherwise falls
 * back to a hard-coded default. The constructor caches pixel sizes, then buildLayout creates every
 * child in one pass, so the fields behind the getters are filled before any caller can use them.
 */
package app.privacy.agreement.view;

import android.content.Context;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.debug.ui.widget.common.ConsentRootLayout;
import app.debug.ui.widget.common.DimenHelper;
import app.common.text.codec.StringDecoder;
import app.notify.DialogManager;
import app.core.util.DrawableFactory;

public class PrivacyAgreeView extends LinearLayout {
    /**
     * 0 selects the plain button column; any other value selects the rounded-button layout. It is
     * fixed at construction and read again by getAgreeBtn and getDisAgreeBtn.
     */
    private int style = 0;  //0 原始    1 新样式
    /**
     * Placed inside a wrapper by createContentLayout; when null the wrapper is still added, just
     * empty.
     */
    private View contentView = null;
    /**
     * agreeBtn and disAgreeBtn are assigned only when style is 0; userText and privateText are
     * assigned in both styles because the text row is always built.
     */
    private TextView userText = null, privateText = null, agreeBtn = null,
            disAgreeBtn = null;
    /**
     * Assigned only when style is not 0; in that style getAgreeBtn returns this container rather
     * than the TextView inside it.
     */
    private ConsentRootLayout roundAgreeBtn = null;
    private TextView secondDisAgreeBtn = null;

    /**
     * Pixel sizes read once from DimenHelper, each at a fixed index; every later size and margin
     * in this class comes from these fields or from options overrides.
     */
    private int dividerHeight;
    private int bodyTextSize;
    private int bottomPadding;
    private int innerPadding;
    private int verticalMargin;
    private int textPadding;
    private int smallTextSize;
    private int extraSpacing;
    private int horizontalMargin;
    private int highlightSize;
    private int titleSize;
    private int sideMargin;
    private int buttonMargin;
    private int subSpacing;
    private int hintSize;
    private int roundRadius;


    public PrivacyAgreeView(Context context, View contentView, int style) {
        super(context);
        this.style = style;
        this.contentView = contentView;
        // init runs before the getDimen calls below, which depend on it.
        DimenHelper.init(context);

        dividerHeight = DimenHelper.getDimen(1);
        bodyTextSize = DimenHelper.getDimen(3);
        bottomPadding = DimenHelper.getDimen(5);
        innerPadding = DimenHelper.getDimen(7);
        verticalMargin = DimenHelper.getDimen(8);
        textPadding = DimenHelper.getDimen(10);
        smallTextSize = DimenHelper.getDimen(12);
        extraSpacing = DimenHelper.getDimen(14);
        horizontalMargin = DimenHelper.getDimen(15);
        highlightSize = DimenHelper.getDimen(16);
        titleSize = DimenHelper.getDimen(17);
        sideMargin = DimenHelper.getDimen(18);
        buttonMargin = DimenHelper.getDimen(20);
        subSpacing = DimenHelper.getDimen(22);
        hintSize = DimenHelper.getDimen(32);
        roundRadius = DimenHelper.getDimen(50);

        // Runs last because it reads style, contentView and every size field set above.
        buildLayout();
    }

    private void buildLayout() {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setBackground(DrawableFactory.createChipDrawable());
        // Style 0 gets no bottom padding because its button column already carries a bottom margin
        // of buttonMargin; the rounded layout has no such margin, so padding is added instead.
        if (style == 0) {
            setPadding(0, horizontalMargin, 0, 0);
        } else {
            setPadding(0, horizontalMargin, 0, horizontalMargin);
        }

        // Despite its name, this object ends up holding the button column's layout in style 0 and
        // is not added to any view otherwise.
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT
                                , LayoutParams.MATCH_PARENT);
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT
                                , LayoutParams.MATCH_PARENT);      //内容
        LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT
                                , LayoutParams.MATCH_PARENT);
        // These margins are applied to the title view, giving it sideMargin on the sides and
        // verticalMargin above and below.
        dividerParams.setMargins(sideMargin, verticalMargin, sideMargin, verticalMargin);
        // One params object serves the content wrapper, the text row and the rounded button
        // column; its margins are set before any addView and never changed, so all three share
        // horizontalMargin sides.
        contentParams.setMargins(horizontalMargin, 0, horizontalMargin, 0);
        titleParams.gravity = Gravity.CENTER;

        // Title
        addView(createTitleView(), dividerParams);

        //Content
        addView(createContentLayout(), contentParams);

        //分割线
        View divider = new View(getContext());
        // A strip dividerHeight tall, with verticalMargin below it, separating the content from
        // the text row.
        LinearLayout.LayoutParams splitParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT
                                , dividerHeight);
        splitParams.setMargins(horizontalMargin, 0, horizontalMargin, verticalMargin);
        addView(divider, splitParams);

        //secondary view
        addView(createTextColumn(), contentParams);

        //btn
        if(style == 0){
            // Child order is fixed: title, content, strip, text row, then buttons.
            titleParams.setMargins(sideMargin, buttonMargin, sideMargin, buttonMargin);
            addView(createButtonColumn(), titleParams);     //按钮
        } else {
            addView(createRoundLayout(), contentParams);
        }
    }


    /**
     * Wrapping gives this child MATCH_PARENT params from buildLayout while the caller's view
     * itself gets WRAP_CONTENT height with textPadding above and below.
     */
    private View createContentLayout(){
        LinearLayout allView = new LinearLayout(getContext());
        allView.setOrientation(VERTICAL);

        if(contentView != null){
            LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT
                    , LayoutParams.WRAP_CONTENT);
            contentParams.setMargins(0, textPadding,0,textPadding);
            allView.addView(contentView, contentParams);
        }

        return allView;
    }

    /**
     * Style 0 buttons: a full-width agree TextView above a full-width disagree TextView.
     */
    private View createButtonColumn(){
        LinearLayout column = new LinearLayout(getContext());
        LinearLayout.LayoutParams agreeParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT
                                , LayoutParams.WRAP_CONTENT);
        column.setOrientation(VERTICAL);

        //agree btn
        agreeBtn = new TextView(getContext());
        agreeBtn.setGravity(Gravity.CENTER);
        agreeBtn.setBackground(DrawableFactory.createButtonDrawable());
        // A positive options.minHeight is passed to setBackgroundResource, replacing the drawable
        // set on the previous line; otherwise that drawable stays.
        if(DialogManager.options != null && DialogManager.options.minHeight > 0)
            agreeBtn.setBackgroundResource(DialogManager.options.minHeight);

        // Label is options.contentDescription when non-null, otherwise the decoded fallback.
        agreeBtn.setText(DialogManager.options!=null&&DialogManager.options.contentDescription != null?DialogManager.options.contentDescription: StringDecoder.decode("",""));
        // COMPLEX_UNIT_PX means every size here is raw pixels; options.scaleX replaces the default
        // only when positive.
        agreeBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, horizontalMargin);
        if(DialogManager.options!=null&&DialogManager.options.scaleX > 0)
            agreeBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX , DialogManager.options.scaleX);
        agreeBtn.setTextColor(0xFFFFFFFF);
        // Color overrides test != 0, so any nonzero ARGB value, including negative ints such as
        // opaque colors, is accepted, while 0 always keeps the default.
        if(DialogManager.options!=null&&DialogManager.options.maxWidth != 0)
            agreeBtn.setTextColor(DialogManager.options.maxWidth);
        agreeBtn.setPadding(0,textPadding,0, textPadding);
        column.addView(agreeBtn, agreeParams);

        //disAgree btn
        disAgreeBtn = new TextView(getContext());
        disAgreeBtn.setGravity(Gravity.CENTER);
        // The disagree button has no default background; only a positive options.marginEnd
        // supplies one.
        if(DialogManager.options != null && DialogManager.options.marginEnd > 0)
            disAgreeBtn.setBackgroundResource(DialogManager.options.marginEnd);
        disAgreeBtn.setText(DialogManager.options!=null&&DialogManager.options.disAgreeText != null?DialogManager.options.disAgreeText:StringDecoder.decode("",""));
        disAgreeBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        if(DialogManager.options!=null&&DialogManager.options.rotation > 0)
            disAgreeBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX , DialogManager.options.rotation);
        disAgreeBtn.setTextColor(0xFF9B9B9B);
        if(DialogManager.options!=null&&DialogManager.options.minWidth!= 0)
            disAgreeBtn.setTextColor(DialogManager.options.minWidth);

        // buttonMargin above spaces it from the agree button; bottomPadding sits below.
        disAgreeBtn.setPadding(0, buttonMargin,0,bottomPadding);
        // agreeParams has no margins, so sharing it between both buttons does not affect spacing.
        column.addView(disAgreeBtn, agreeParams);

        return column;
    }


    /**
     * Rounded style: the agree text sits inside a ConsentRootLayout rounded by roundRadius, with a
     * plain disagree text underneath.
     */
    private View createRoundLayout(){
        LinearLayout column = new LinearLayout(getContext());
        column.setOrientation(VERTICAL);

        roundAgreeBtn = new ConsentRootLayout(getContext());
        roundAgreeBtn.setRound(roundRadius);
        roundAgreeBtn.setGravity(Gravity.CENTER);

        // This local shadows the agreeBtn field, which therefore stays null in this style.
        TextView agreeBtn = new TextView(getContext());
        agreeBtn.setGravity(Gravity.CENTER);
        agreeBtn.setPadding(0, innerPadding, 0 , innerPadding);
        agreeBtn.setBackgroundColor(0xFF1B1B1B);
        // Here a positive options.minHeight is applied as a color via setBackgroundColor, not as a
        // resource id as in createButtonColumn.
        if(DialogManager.options != null && DialogManager.options.minHeight > 0)
            agreeBtn.setBackgroundColor(DialogManager.options.minHeight);

        agreeBtn.setText(DialogManager.options!=null&&DialogManager.options.contentDescription != null?DialogManager.options.contentDescription: StringDecoder.decode("",""));
        agreeBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        if(DialogManager.options!=null&&DialogManager.options.scaleX > 0)
            agreeBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX , DialogManager.options.scaleX);
        agreeBtn.setTextColor(0xFF9B9B9B);
        if(DialogManager.options!=null&&DialogManager.options.maxWidth != 0)
            agreeBtn.setTextColor(DialogManager.options.maxWidth);
        // The same params object is shared by the inner text, the round button and the disagree text
        LayoutParams agreePar = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        agreePar.gravity = Gravity.CENTER;
        roundAgreeBtn.addView(agreeBtn, agreePar);

        column.addView(roundAgreeBtn, agreePar);

        // Kept in a field so getDisAgreeBtn can return it when style is not 0.
        secondDisAgreeBtn = new TextView(getContext());
        secondDisAgreeBtn.setGravity(Gravity.CENTER);
        secondDisAgreeBtn.setBackgroundColor(0xFFFFFFFF);
        secondDisAgreeBtn.setText(DialogManager.options!=null&&DialogManager.options.disAgreeText != null?DialogManager.options.disAgreeText:StringDecoder.decode("",""));
        secondDisAgreeBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, smallTextSize);
        if(DialogManager.options!=null&&DialogManager.options.rotation > 0)
            secondDisAgreeBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX , DialogManager.options.rotation);
        secondDisAgreeBtn.setTextColor(0xFF9B9B9B);
        if(DialogManager.options!=null&&DialogManager.options.minWidth!= 0)
            secondDisAgreeBtn.setTextColor(DialogManager.options.minWidth);

        agreePar.topMargin = textPadding;
        column.addView(secondDisAgreeBtn, agreePar);

        return column;
    }


    /**
     * Fake bold follows options.animated and is off when options is null; color and size each keep
     * their defaults unless maxLines is nonzero or fontScale is positive.
     */
    private View createTitleView(){
        TextView title = new TextView(getContext());
        title.setGravity(Gravity.CENTER);
        title.setText(DialogManager.options!=null&&DialogManager.options.title != null?DialogManager.options.title:StringDecoder.decode("",""));
        TextPaint paint = title.getPaint();
        paint.setFakeBoldText(DialogManager.options!=null && DialogManager.options.animated);
        title.setTextColor(0xFF333333);
        if(DialogManager.options!=null&&DialogManager.options.maxLines != 0)
            title.setTextColor(DialogManager.options.maxLines);
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        if(DialogManager.options!=null&&DialogManager.options.fontScale > 0)
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX , DialogManager.options.fontScale);
        return title;
    }

    /**
     * A horizontal, centered row of five wrap-content pieces in order: hint, userText, icon,
     * privateText, tooltip. One options.textSize override applies to all five, and
     * options.clickable toggles fake bold on the first four only.
     */
    private View createTextColumn(){
        LinearLayout allLayout = new LinearLayout(getContext());
        allLayout.setGravity(Gravity.CENTER);

        TextView biaoText = new TextView(getContext());
        biaoText.setText(DialogManager.options!=null&&DialogManager.options.hint != null?DialogManager.options.hint:StringDecoder.decode("",""));
        biaoText.setTextSize(TypedValue.COMPLEX_UNIT_PX, smallTextSize);
        if(DialogManager.options!=null&&DialogManager.options.textSize > 0)
            biaoText.setTextSize(TypedValue.COMPLEX_UNIT_PX,DialogManager.options.textSize);
        // Plain pieces default to 0xFF656565 and share the options.gravity color override, while
        // the two link pieces default to 0xFF1A73D5 and each has its own override field.
        biaoText.setTextColor(0xFF656565);
        biaoText.getPaint().setFakeBoldText(DialogManager.options!=null && DialogManager.options.clickable);
        if(DialogManager.options!=null&&DialogManager.options.gravity != 0)
            biaoText.setTextColor(DialogManager.options.gravity);
        // Shared by all five pieces; with no margins they sit directly side by side.
        LinearLayout.LayoutParams AllParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        allLayout.addView(biaoText, AllParams);

        // Kept in a field so callers can attach behaviour through getUserText.
        userText = new TextView(getContext());
        userText.setText(DialogManager.options!=null && DialogManager.options.color != null? DialogManager.options.color:StringDecoder.decode("",""));
        userText.setTextSize(TypedValue.COMPLEX_UNIT_PX, smallTextSize);
        if(DialogManager.options!=null&&DialogManager.options.textSize > 0)
            userText.setTextSize(TypedValue.COMPLEX_UNIT_PX,DialogManager.options.textSize);
        userText.getPaint().setFakeBoldText(DialogManager.options!=null && DialogManager.options.clickable);
        userText.setTextColor(0xFF1A73D5);
        if(DialogManager.options!=null&&DialogManager.options.padding != 0)
            userText.setTextColor(DialogManager.options.padding);
        allLayout.addView(userText, AllParams);

        TextView andText = new TextView(getContext());
        andText.setText(DialogManager.options!=null && DialogManager.options.icon != null? DialogManager.options.icon:StringDecoder.decode("",""));
        andText.setTextSize(TypedValue.COMPLEX_UNIT_PX, smallTextSize);
        if(DialogManager.options!=null&&DialogManager.options.textSize > 0)
            andText.setTextSize(TypedValue.COMPLEX_UNIT_PX,DialogManager.options.textSize);
        andText.getPaint().setFakeBoldText(DialogManager.options!=null && DialogManager.options.clickable);
        andText.setTextColor(0xFF656565);
        if(DialogManager.options!=null&&DialogManager.options.gravity != 0)
            andText.setTextColor(DialogManager.options.gravity);
        allLayout.addView(andText, AllParams);

        // Kept in a field for getPrivateText; its text comes from options.iconTint and its color
        // override from options.elevation.
        privateText = new TextView(getContext());
        privateText.setText(DialogManager.options!=null&& DialogManager.options.iconTint != null? DialogManager.options.iconTint:StringDecoder.decode("",""));
        privateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, smallTextSize);
        if(DialogManager.options!=null&&DialogManager.options.textSize > 0)
            privateText.setTextSize(TypedValue.COMPLEX_UNIT_PX,DialogManager.options.textSize);
        privateText.getPaint().setFakeBoldText(DialogManager.options!=null && DialogManager.options.clickable);
        privateText.setTextColor(0xFF1A73D5);
        if(DialogManager.options!=null&&DialogManager.options.elevation != 0)
            privateText.setTextColor(DialogManager.options.elevation);
        allLayout.addView(privateText, AllParams);

        TextView bianText = new TextView(getContext());
        // Unlike the other pieces there is no decoded fallback: null options gives "", and
        // non-null options passes tooltip through as is, even when it is null.
        bianText.setText(DialogManager.options != null?DialogManager.options.tooltip:"");
        bianText.setTextSize(TypedValue.COMPLEX_UNIT_PX, smallTextSize);
        if(DialogManager.options!=null&&DialogManager.options.textSize > 0)
            bianText.setTextSize(TypedValue.COMPLEX_UNIT_PX,DialogManager.options.textSize);
        // This piece never gets fake bold, whatever options.clickable is.
        bianText.setTextColor(0xFF1A73D5);
        if(DialogManager.options!=null&&DialogManager.options.extraColor != 0)
            bianText.setTextColor(DialogManager.options.extraColor);
        allLayout.addView(bianText, AllParams);
        return allLayout;
    }

    /**
     * Returns the TextView for style 0 and the rounded container otherwise; the other field is
     * null in each case.
     */
    public View getAgreeBtn(){
        if(style==0)
            return agreeBtn;
        return roundAgreeBtn;
    }

    /**
     * Returns disAgreeBtn for style 0 and secondDisAgreeBtn otherwise.
     */
    public View getDisAgreeBtn(){
        if(style==0)
            return disAgreeBtn;
        return secondDisAgreeBtn;
    }

    /**
     * Not style-dependent, since the text row is built in both layouts.
     */
    public TextView getPrivateText() {
        return privateText;
    }

    public TextView getUserText() {
        return userText;
    }
}
