/*
 * Read-only holder for a single integer community id value.
 */
package app.model

class CommunityIdModel(val communityId: Int)
