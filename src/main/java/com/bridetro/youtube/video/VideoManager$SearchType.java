package com.bridetro.youtube.video;

public enum VideoManager$SearchType {

	TOP("TOP"),
	NEW("NEW"),
	FAVORITES("FAVORITES");
	
	private String value;

	VideoManager$SearchType(String value){
		this.value = value;
	}
	
	public final String getValue(){
		return value;
	}
	
	/**
	 * Matching is exact and case-sensitive, and unknown values throw rather than return null.
	 */
	public static VideoManager$SearchType fromString(String str){
		for(VideoManager$SearchType type : VideoManager$SearchType.values()){
			if(type.value.equals(str)){
				return type;
			}
		}
		throw new IllegalArgumentException("unknown value " + str);
	}
}
