/*
 * Holds the description of one selectable animation: its sequence name, which is also its id, a
 * preview resource id, and whether and where it can be downloaded. The constructor rejects an
 * empty sequence or a negative preview id, and getDownloadUrl fills the animation name into the
 * stored format.
 */
package com.bridetro.talkingspoony.animation;

import com.bridetro.talkingspoony.util.StringUtils;

public final class AnimationInfo
{
    private String animationSequence;
    private int previewResourceId;
    private boolean downloadable;
    private final String downloadUrlFormat;

    public AnimationInfo(String animationSequence, int previewResourceId, boolean downloadable, String downloadUrlFormat)
    {
        if(StringUtils.isEmpty(animationSequence))
        {
            throw new IllegalArgumentException("animationSequence can't be null");
        }
        this.animationSequence = animationSequence;

        // Zero is accepted; only negative ids are rejected.
        if (previewResourceId < 0)
        {
            throw new IllegalArgumentException("animationPreviewId can't be less than zero");
        }
        this.previewResourceId = previewResourceId;
        
        this.downloadable = downloadable;
        this.downloadUrlFormat = downloadUrlFormat;
    }

    public final String getAnimationSequence()
    {
        return animationSequence;
    }

    public final int getAnimationPreviewResourceId()
    {
        return previewResourceId;
    }

    @Override
    public final String toString()
    {
        return String.format("{Animation: sequence='%s}", animationSequence);
    }

    public final String getId()
    {
        return getAnimationSequence();
    }
    
    public final boolean isDownloadable()
    {
        return downloadable;
    }
    
    public final String getDownloadUrl(String animationName)
    {
        // The name fills the format's placeholder, so a format "x/%s" with "cat" gives "x/cat".
        return String.format(downloadUrlFormat, animationName);
    }
    
}
