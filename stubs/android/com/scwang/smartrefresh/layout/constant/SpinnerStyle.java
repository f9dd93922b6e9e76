// Stand-in for SmartRefreshLayout's SpinnerStyle (no registry serves that library): how a header/footer moves while pulled.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    /** Moves in together with the content. */
    Translate,
    /** Stays in place behind the content, uncovered as the content moves. */
    FixedBehind,
    /** Moves in with the content and grows from zero to full height. */
    Scale
}
