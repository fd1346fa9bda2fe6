package style

/** The download button's outside style, [downloadstyle.DownloadButtonStyleHandler]. */
typealias ButtonStyle = downloadstyle.DownloadButtonStyleHandler
