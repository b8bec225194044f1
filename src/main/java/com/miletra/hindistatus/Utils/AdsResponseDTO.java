package com.miletra.hindistatus.Utils;

import java.util.List;

/**
 * Response of getDataByPackageName; fields are set by the JSON converter, so their names must
 * match the server's keys exactly.
 */
public class AdsResponseDTO {

	private List<ResultDTO> result;

	private String message;

	private int status;
}
