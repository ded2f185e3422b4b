/*
 * Value object pairing a station's display name with its server string. Equality and hashing both
 * use the two fields and allow nulls.
 */
package com.lansalor.digitalia.media;

public class Station {
	
	private String name;
	private String server;
	
	public Station() {
		this("", "");
	}
	
	public Station(String name, String server) {
		this.name = name;
		this.server = server;
	}

	@Override
	public boolean equals(Object object) {
		if (this == object) {
			return true;
		}
		if (object == null || this.getClass() != object.getClass()) {
			return false;
		}
		Station other = (Station) object;
		if (this.name == null ? other.name != null : !this.name.equals(other.name)) {
			return false;
		}
		return this.server == null ? other.server == null : this.server.equals(other.server);
	}

	public String getName() {
		return this.name;
	}

	public String getServer() {
		return this.server;
	}

	@Override
	public int hashCode() {
		// Mirrors equals by combining both fields, counting a null field as 0, so equal stations
		// always hash alike.
		return 31 * (31 + (this.name == null ? 0 : this.name.hashCode())) + (this.server == null ? 0 : this.server.hashCode());
	}
	
}
