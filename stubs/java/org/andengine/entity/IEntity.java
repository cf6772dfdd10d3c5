package org.andengine.entity;

/** Stand-in for AndEngine's IEntity: what modifiers and the game change on an entity. */
public interface IEntity {
	void setScale(float pScale);

	void setRotation(float pRotation);

	void setAlpha(float pAlpha);

	boolean detachSelf();
}
