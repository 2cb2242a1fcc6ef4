// Stands in for the Close chat SDK's ImageData transfer object (image bytes as sent by the server).
package com.garnoro.close.model.transfer

class ImageData(val imageData: ByteArray?)
