package com.server.auditor.ssh.client.interfaces

/** A screen whose host shows the title that it names. */
interface TitledScreen {
    val titleResId: Int
}
