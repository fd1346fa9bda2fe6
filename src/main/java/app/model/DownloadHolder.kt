/*
 * Wraps one DownloadEntity in a read-only property for passing along.
 */
package app.model

import com.dalsalor.common.db.entity.DownloadEntity

class DownloadHolder(val download: DownloadEntity)
