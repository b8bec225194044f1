/*
 * Read-only holder for the banner-list response: a list of ResultItem entries plus a message and a
 * status. It has no setters or constructor, so fields keep whatever the response parser writes.
 * Any key that the parser does not set leaves result and message null and status 0. Each
 * ResultItem holds one banner's fields as Strings.
 */
package com.miletra.hindistatus.Utils;

import java.util.List;

public class ResponseBannerData{

	/**
	 * Can be null, not just empty, when no list was set, so check before iterating.
	 */
	private List<ResultItem> result;

	private String message;

	private int status;

	public List<ResultItem> getResult(){
		return result;
	}

	public String getMessage(){
		return message;
	}

	public int getStatus(){
		return status;
	}

	/**
	 * Printing result calls each ResultItem's own toString, so one call dumps every banner.
	 */
	@Override
 	public String toString(){
		return 
			"ResponseBannerData{" + 
			"result=" + result + 
			", message='" + message + '\'' + 
			", status=" + status + 
			"}";
		}

	/**
	 * A non-static inner class, so creating an instance needs an enclosing ResponseBannerData.
	 */
	public class ResultItem{

		private String banner_video;

		private String updated_at;

		private String package_name;

		private String banner_title;

		private String banner_link;

		private String created_at;

		private String id;

		private String banner_image;

		/**
		 * is_delete is a String, not a boolean, so its value has to be compared as text.
		 */
		private String is_delete;

		public String getbanner_video(){
			return banner_video;
		}

		public String getupdated_at(){
			return updated_at;
		}

		public String getpackage_name(){
			return package_name;
		}

		public String getbanner_title(){
			return banner_title;
		}

		public String getbanner_link(){
			return banner_link;
		}

		public String getcreated_at(){
			return created_at;
		}

		public String getId(){
			return id;
		}

		public String getbanner_image(){
			return banner_image;
		}

		public String getis_delete(){
			return is_delete;
		}

		@Override
		public String toString(){
			return
				"ResultItem{" +
				"banner_video='" + banner_video + '\'' +
				", updated_at='" + updated_at + '\'' +
				", package_name='" + package_name + '\'' +
				", banner_title='" + banner_title + '\'' +
				", banner_link='" + banner_link + '\'' +
				", created_at='" + created_at + '\'' +
				", id='" + id + '\'' +
				", banner_image='" + banner_image + '\'' +
				", is_delete='" + is_delete + '\'' +
				"}";
			}
	}
}
