package com.taltadex.zzsk.baijialibrary.Bean;

/**
 * A member card not yet issued, known by its card code.
 */
public class CardEntity {
    private String cardCode;

    public String getCardCode() {
        return cardCode;
    }

    public void setCardCode(String cardCode) {
        this.cardCode = cardCode;
    }
}
