/*
 * An interface with no members, so it declares no requests.
 */
package com.eldatia.student.mvp.model.api.service;

public interface PersonalHomeLikeService {
}
