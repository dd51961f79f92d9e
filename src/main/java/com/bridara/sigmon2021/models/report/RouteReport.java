/*
 * Holds one route measurement as mutable fields filled through setters, plus the nested
 * PointReport for a single sampled point along a route. toContentValues flattens the inherited
 * measurement fields and the route-specific ones into a ContentValues map keyed by column name.
 * toString renders a newline-separated name = value dump of a slightly different set of fields.
 * Nothing is checked for null, so String fields left unset go into the map as null values.
 */
package com.bridara.sigmon2021.models.report;

import android.content.ContentValues;

public class RouteReport extends Report {
	private long routeId;
	private String route;
	private String mode;
	private String duration;
	private float average;
	private long distance;
	private float usage;
	private String ipAddress;
	private String operator_brand;
	private String device_type;
	/**
	 * Marked transient, so Java serialization and Gson's default serialization skip it, and
	 * toContentValues never writes it; the count lives only in memory.
	 */
	private transient int pointCount;

	/**
	 * Builds a fresh map on every call, so callers can change it without touching this report. The
	 * connection type goes under the key type_conn, unlike the conn_type key the other reports
	 * here use, and ipAddress keeps camel case while most keys are snake case, so readers must
	 * match these spellings exactly. device_type is not written.
	 */
	@Override
	public ContentValues toContentValues() {
		ContentValues values = new ContentValues(16);
		values.put("_id", id);
		values.put("route_id", routeId);
		values.put("time", time);
		values.put("route", route);
		values.put("type_conn", connType);
		values.put("latitude", latitude);
		values.put("longitude", longitude);
		values.put("signal_strength", signalStrength);
		values.put("lac", lac);
		values.put("cid", cid);
		values.put("network_tech", networkTech);
		values.put("status", status);
		values.put("mode", mode);
		values.put("duration", duration);
		values.put("distance", distance);
		values.put("usage", usage);
		values.put("average", average);
		values.put("ipAddress", ipAddress);
		values.put("operator_brand", operator_brand);
		return values;
	}

	/**
	 * Includes ack, which toContentValues does not write, and leaves out _id, ipAddress,
	 * operator_brand and device_type. There is no trailing newline after average, and a null route
	 * prints as route = null.
	 */
	@Override
	public String toString() {
		return "route_id = " + routeId + "\n"
				+ "time = " + time + "\n"
				+ "route = " + route + "\n"
				+ "type_conn = " + connType + "\n"
				+ "latitude = " + latitude + "\n"
				+ "longitude = " + longitude + "\n"
				+ "signal_strength = " + signalStrength + "\n"
				+ "lac = " + lac + "\n"
				+ "cid = " + cid + "\n"
				+ "network_tech = " + networkTech + "\n"
				+ "ack = " + ack + "\n"
				+ "status = " + status + "\n"
				+ "mode = " + mode + "\n"
				+ "duration = " + duration + "\n"
				+ "distance = " + distance + "\n"
				+ "usage = " + usage + "\n"
				+ "average = " + average;
	}

	public long getRouteId() {
		return routeId;
	}

	public String getRoute() {
		return route;
	}

	public String getMode() {
		return mode;
	}

	public String getDuration() {
		return duration;
	}

	public float getAverage() {
		return average;
	}

	public long getDistance() {
		return distance;
	}

	public float getUsage() {
		return usage;
	}

	public int getPointCount() {
		return pointCount;
	}

	public void setRouteId(long routeId) {
		this.routeId = routeId;
	}

	public void setRoute(String route) {
		this.route = route;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}

	public void setDuration(String duration) {
		this.duration = duration;
	}

	public void setAverage(float average) {
		this.average = average;
	}

	public void setDistance(long distance) {
		this.distance = distance;
	}

	public void setUsage(float usage) {
		this.usage = usage;
	}

	public void setPointCount(int pointCount) {
		this.pointCount = pointCount;
	}

	public String getIpAddress() {
		return ipAddress;
	}

	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}

	public String getOperator_brand() {
		return operator_brand;
	}

	public void setOperator_brand(String operator_brand) {
		this.operator_brand = operator_brand;
	}

	public String getDevice_type() {
		return device_type;
	}

	public void setDevice_type(String device_type) {
		this.device_type = device_type;
	}

	/**
	 * One sampled point on a route, linked to its parent by the routeId value rather than by an
	 * object reference; it keeps its own position and radio fields instead of inheriting them from
	 * Report.
	 */
	public static class PointReport {
		/**
		 * Transient, so serializers that honour the modifier omit it while routeId and the
		 * measurement fields are still emitted.
		 */
		private transient long id;
		private long routeId;
		private double latitude;
		private double longitude;
		private double throughput;
		private int connType;
		private int signalStrength;
		private int lac;
		private int cid;
		private int networkTech;

		public long getId() {
			return id;
		}

		public long getRouteId() {
			return routeId;
		}

		public double getLatitude() {
			return latitude;
		}

		public double getLongitude() {
			return longitude;
		}

		public double getThroughput() {
			return throughput;
		}

		public int getConnType() {
			return connType;
		}

		public int getSignalStrength() {
			return signalStrength;
		}

		public int getLac() {
			return lac;
		}

		public int getCid() {
			return cid;
		}

		public int getNetworkTech() {
			return networkTech;
		}

		public void setId(long id) {
			this.id = id;
		}

		public void setRouteId(long routeId) {
			this.routeId = routeId;
		}

		public void setLatitude(double latitude) {
			this.latitude = latitude;
		}

		public void setLongitude(double longitude) {
			this.longitude = longitude;
		}

		public void setThroughput(double throughput) {
			this.throughput = throughput;
		}

		public void setConnType(int connType) {
			this.connType = connType;
		}

		public void setSignalStrength(int signalStrength) {
			this.signalStrength = signalStrength;
		}

		public void setLac(int lac) {
			this.lac = lac;
		}

		public void setCid(int cid) {
			this.cid = cid;
		}

		public void setNetworkTech(int networkTech) {
			this.networkTech = networkTech;
		}
	}
}
