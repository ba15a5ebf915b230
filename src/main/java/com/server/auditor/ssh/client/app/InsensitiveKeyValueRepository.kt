package com.server.auditor.ssh.client.app

/** The store of values that are not secret, which the notifications interactor is built with. */
class InsensitiveKeyValueRepository
