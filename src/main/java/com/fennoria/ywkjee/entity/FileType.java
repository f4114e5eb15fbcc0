/*
 * Names the file kinds the app handles and maps an ordinal back to its constant.
 */
package com.fennoria.ywkjee.entity;

/**
 * 文件类型
 */

public enum FileType {
    image,//图片
    audio,//语音
    video,//视频
    document,//文档
    other;//其他
    public static FileType getFileTypeByOrdinal(int ordinal){
        FileType[] fileTypes = FileType.values();
        FileType fileType = null;
        for(FileType ft : fileTypes){
            if(ft.ordinal() == ordinal){
                fileType = ft;
                break;
            }
        }
        // Ordinals outside 0 to 4 fall back to image; for example, 3 gives document and 7 gives
        // image.
        if(fileType==null){
            return image;
        }else{
            return fileType;
        }

    }
}
