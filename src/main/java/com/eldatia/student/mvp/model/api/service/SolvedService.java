/*
 * Declares no methods, so an instance offers nothing to call.
 */
package com.eldatia.student.mvp.model.api.service;

public interface SolvedService {
}
