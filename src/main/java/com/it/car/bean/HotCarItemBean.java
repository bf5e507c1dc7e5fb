/*
 * Car type entry with an id, a name and a logo URL, all supplied at construction.
 */
package com.it.car.bean;

public class HotCarItemBean {
	private String id;
	private String cartypeName;
	private String logoUrl;

	/**
	 * This is the only constructor, so there is no no-argument one. It assigns each value through
	 * its public setter rather than writing the field directly.
	 */
	public HotCarItemBean(String id, String cartypeName, String logoUrl) {
		setId(id);
		setCartypeName(cartypeName);
		setLogoUrl(logoUrl);
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCartypeName() {
		return cartypeName;
	}

	public void setCartypeName(String cartypeName) {
		this.cartypeName = cartypeName;
	}

	public String getLogoUrl() {
		return logoUrl;
	}

	public void setLogoUrl(String logoUrl) {
		this.logoUrl = logoUrl;
	}

}
