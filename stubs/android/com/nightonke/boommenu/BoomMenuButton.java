// Stand-in for the boom-menu library's BoomMenuButton (no registry serves that library): a button that
// opens a small dialog holding one TextOutsideCircleButton per added builder (as they read when opened).
package com.nightonke.boommenu;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.nightonke.boommenu.BoomButtons.TextOutsideCircleButton;

import java.util.ArrayList;
import java.util.List;

public class BoomMenuButton extends ImageButton {

    /** How many buttons the menu is laid out for; this stand-in offers the three-button layout. */
    public enum PiecePlaceEnum {
        DOT_3(3);

        private final int pieces;

        PiecePlaceEnum(int pieces) {
            this.pieces = pieces;
        }

        public int pieceNumber() {
            return pieces;
        }
    }

    private final List<TextOutsideCircleButton.Builder> builders = new ArrayList<>();

    public BoomMenuButton(Context context) {
        this(context, null);
    }

    public BoomMenuButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageResource(android.R.drawable.ic_input_add);
        setOnClickListener(v -> showMenu());
    }

    public PiecePlaceEnum getPiecePlaceEnum() {
        return PiecePlaceEnum.DOT_3;
    }

    public void addBuilder(TextOutsideCircleButton.Builder builder) {
        builders.add(builder);
    }

    public TextOutsideCircleButton.Builder getBuilder(int index) {
        return builders.get(index);
    }

    private void showMenu() {
        LinearLayout row = new LinearLayout(getContext());
        AlertDialog menu = new AlertDialog.Builder(getContext()).setView(row).create();
        for (int i = 0; i < builders.size(); i++) {
            row.addView(new TextOutsideCircleButton(getContext(), builders.get(i), i, menu),
                    new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }
        menu.show();
    }
}
