/*
 * Pairs display text with an id; toString yields the text and toStringID the id.
 */
package com.lanrivik.peisong.View.widget;

public class CustemObject {

	public String data = "";
	public String id = "";

	@Override
	public String toString() {
		return data;
	}

	public String toStringID() {
		return id;
	}

}
